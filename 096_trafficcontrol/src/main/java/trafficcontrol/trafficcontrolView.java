/*
 * Connects a traffic-light simulation model to a control window by mirroring the model's public
 * fields under string names. update() pushes every listed field into the control layer.
 * read(String) pulls back the single value a control changed, so model and controls stay in step
 * in both directions. The constructor fixes the order: reset the model, build the controls with
 * simulation updates switched off, push the first values, switch updates back on, and only then
 * register one listener per variable name. createControl() lays out a frame with sliders and
 * buttons beside a drawing panel that shows two lines of cars, roadside blocks, two sets of lights
 * and rate texts.
 */
package trafficcontrol;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Acts both as the control container and as the View the simulation talks to. The model holds the
 * values; this class adds only the two references below.
 */
class trafficcontrolView extends EjsControl implements View {
	/**
	 * Set once in the constructor. Its isPlaying and isPaused results feed the _isPlaying and
	 * _isPaused values that update() publishes.
	 */
	private trafficcontrolSimulation _simulation = null;
	/**
	 * The object returned by the simulation's getModel(). read and update write and read its
	 * public fields directly, so both act on this same instance.
	 */
	private trafficcontrol_2 _model = null;

	/**
	 * The simulation must already hold a model of type trafficcontrol_2, because the cast below
	 * throws ClassCastException otherwise. The steps after it run in a fixed order that the later
	 * ones rely on.
	 */
	public trafficcontrolView(trafficcontrolSimulation simulation, String _name, Frame _frame) {
      super(simulation, _name, _frame);
      _simulation = simulation;
      _model = (trafficcontrol_2) simulation.getModel();
		// Registers the simulation and the model under the names used inside action strings such
		// as "_model._method_for_reset_action()". These two calls therefore come before
		// createControl() builds the elements that refer to them.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
      // Resetting first gives the model fields their starting values, so the first update() below
      // publishes them rather than whatever the fields held before the reset.
      _model.reset();
      initialize();
  		// Simulation updates are switched off while the controls are built and filled, and
  		// switched back on at the end of this block. The listeners are attached only after that,
  		// so building and filling the controls cannot fire them.
  		setUpdateSimulation(false);
		try {
			// When the jnlp.codebase system property is not set, getProperty returns null and the
			// URL constructor throws MalformedURLException. The empty catch then leaves the user
			// codebase unchanged and construction continues.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {
		}
      // Elements must exist before update() can set their values, so createControl() runs first.
      // update() then pushes every model field, including the play and pause flags that the
      // buttons use for their enabled state.
      createControl();
      update();
  		setUpdateSimulation(true);
			// Each listener ties a variable name to the action apply with that same name, and
			// read(String) below has a branch for every name registered here. A new variable needs
			// an entry in this list, in read(String) and in update().
			addListener("range","apply(\"range\")");
			addListener("xmin","apply(\"xmin\")");
			addListener("xmax","apply(\"xmax\")");
			addListener("ymin","apply(\"ymin\")");
			addListener("ymax","apply(\"ymax\")");
			addListener("t","apply(\"t\")");
			addListener("dt","apply(\"dt\")");
			addListener("delta","apply(\"delta\")");
			addListener("size","apply(\"size\")");
			addListener("size2","apply(\"size2\")");
			addListener("stroke","apply(\"stroke\")");
			addListener("gu","apply(\"gu\")");
			addListener("npt","apply(\"npt\")");
			addListener("nb","apply(\"nb\")");
			addListener("xb","apply(\"xb\")");
			addListener("yb","apply(\"yb\")");
			addListener("wb","apply(\"wb\")");
			addListener("hb","apply(\"hb\")");
			addListener("carWidth","apply(\"carWidth\")");
			addListener("carLength","apply(\"carLength\")");
			addListener("reactionTime","apply(\"reactionTime\")");
			addListener("dmin","apply(\"dmin\")");
			addListener("dmax","apply(\"dmax\")");
			addListener("dclose","apply(\"dclose\")");
			addListener("red","apply(\"red\")");
			addListener("green","apply(\"green\")");
			addListener("yellow","apply(\"yellow\")");
			addListener("tgreen","apply(\"tgreen\")");
			addListener("xl","apply(\"xl\")");
			addListener("clr","apply(\"clr\")");
			addListener("clr2","apply(\"clr2\")");
			addListener("tlight","apply(\"tlight\")");
			addListener("tlight2","apply(\"tlight2\")");
			addListener("slight","apply(\"slight\")");
			addListener("slight2","apply(\"slight2\")");
			addListener("tred","apply(\"tred\")");
			addListener("tyellow","apply(\"tyellow\")");
			addListener("tmsg","apply(\"tmsg\")");
			addListener("streewidth","apply(\"streewidth\")");
			addListener("n","apply(\"n\")");
			addListener("x","apply(\"x\")");
			addListener("y","apply(\"y\")");
			addListener("vx","apply(\"vx\")");
			addListener("ax","apply(\"ax\")");
			addListener("color","apply(\"color\")");
			addListener("s","apply(\"s\")");
			addListener("x2","apply(\"x2\")");
			addListener("y2","apply(\"y2\")");
			addListener("vx2","apply(\"vx2\")");
			addListener("ax2","apply(\"ax2\")");
			addListener("color2","apply(\"color2\")");
			addListener("id","apply(\"id\")");
			addListener("id2","apply(\"id2\")");
			addListener("hid","apply(\"hid\")");
			addListener("hid2","apply(\"hid2\")");
			addListener("vmax","apply(\"vmax\")");
			addListener("lid","apply(\"lid\")");
			addListener("l_play","apply(\"l_play\")");
			addListener("l_pause","apply(\"l_pause\")");
			addListener("l_reset","apply(\"l_reset\")");
			addListener("l_init","apply(\"l_init\")");
			addListener("label","apply(\"label\")");
			addListener("l_step","apply(\"l_step\")");
			addListener("y0","apply(\"y0\")");
			addListener("y1","apply(\"y1\")");
			addListener("count","apply(\"count\")");
			addListener("count2","apply(\"count2\")");
			addListener("rate","apply(\"rate\")");
			addListener("rate2","apply(\"rate2\")");
			addListener("rmsg","apply(\"rmsg\")");
			addListener("rmsg2","apply(\"rmsg2\")");
	}

	/**
	 * The no-argument read does nothing. Values come back from the controls one name at a time
	 * through read(String).
	 */
	public void read() {
	}

	/**
	 * Tests the name against each variable in turn. Every branch compares a different literal, so
	 * at most one matches; an unknown name or a null falls through every test and changes nothing.
	 * Scalars use getDouble, getInt, getString or getObject to match the field's type.
	 */
	public void read(String _name) {
			if ("range".equals(_name)) {
				_model.range = getDouble("range");
			}
			if ("xmin".equals(_name)) {
				_model.xmin = getDouble("xmin");
			}
			if ("xmax".equals(_name)) {
				_model.xmax = getDouble("xmax");
			}
			if ("ymin".equals(_name)) {
				_model.ymin = getDouble("ymin");
			}
			if ("ymax".equals(_name)) {
				_model.ymax = getDouble("ymax");
			}
			if ("t".equals(_name)) {
				_model.t = getDouble("t");
			}
			if ("dt".equals(_name)) {
				_model.dt = getDouble("dt");
			}
			if ("delta".equals(_name)) {
				_model.delta = getDouble("delta");
			}
			if ("size".equals(_name)) {
				_model.size = getDouble("size");
			}
			if ("size2".equals(_name)) {
				_model.size2 = getDouble("size2");
			}
			if ("stroke".equals(_name)) {
				_model.stroke = getDouble("stroke");
			}
			if ("gu".equals(_name)) {
				_model.gu = getDouble("gu");
			}
			// npt and nb are read with getInt, so these model fields hold whole numbers, unlike
			// the doubles above.
			if ("npt".equals(_name)) {
				_model.npt = getInt("npt");
			}
			if ("nb".equals(_name)) {
				_model.nb = getInt("nb");
			}
			if ("xb".equals(_name)) {
				// Array values are copied element by element into the model's existing array
				// instead of replacing it, so any other holder of that array sees the new values.
				// Only the shorter length is copied. With 10 incoming values and a model array of
				// 8, elements 0 to 7 are overwritten and the last 2 are dropped. With 5 incoming
				// values, elements 5 to 7 keep their old values. A value that is not a double[]
				// makes the cast throw ClassCastException.
				Object gValue = getValue("xb").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.xb.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.xb[i] = array[i];
				}
			}
			if ("yb".equals(_name)) {
				Object gValue = getValue("yb").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.yb.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.yb[i] = array[i];
				}
			}
			if ("wb".equals(_name)) {
				Object gValue = getValue("wb").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.wb.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.wb[i] = array[i];
				}
			}
			// hb is a single double, unlike xb, yb and wb, so every block shares one height.
			// createControl passes it as sizey for all eight blocks.
			if ("hb".equals(_name)) {
				_model.hb = getDouble("hb");
			}
			if ("carWidth".equals(_name)) {
				_model.carWidth = getDouble("carWidth");
			}
			if ("carLength".equals(_name)) {
				_model.carLength = getDouble("carLength");
			}
			if ("reactionTime".equals(_name)) {
				_model.reactionTime = getDouble("reactionTime");
			}
			if ("dmin".equals(_name)) {
				_model.dmin = getDouble("dmin");
			}
			if ("dmax".equals(_name)) {
				_model.dmax = getDouble("dmax");
			}
			if ("dclose".equals(_name)) {
				_model.dclose = getDouble("dclose");
			}
			// Colors are stored as plain Object values taken with getObject, with no conversion or
			// type check here.
			if ("red".equals(_name)) {
				_model.red = getObject("red");
			}
			if ("green".equals(_name)) {
				_model.green = getObject("green");
			}
			if ("yellow".equals(_name)) {
				_model.yellow = getObject("yellow");
			}
			if ("tgreen".equals(_name)) {
				_model.tgreen = getDouble("tgreen");
			}
			// xl holds the horizontal positions shared by both sets of lights and both light text
			// sets in createControl, so a change here moves all four.
			if ("xl".equals(_name)) {
				Object gValue = getValue("xl").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.xl.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.xl[i] = array[i];
				}
			}
			// clr and clr2 are Object[] arrays filled with the same truncating copy. They color
			// the first and the second set of lights.
			if ("clr".equals(_name)) {
				Object gValue = getValue("clr").getObject();
				Object[] array = (Object[]) gValue;
				int len1 = array.length;
				int len2 = _model.clr.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.clr[i] = array[i];
				}
			}
			if ("clr2".equals(_name)) {
				Object gValue = getValue("clr2").getObject();
				Object[] array = (Object[]) gValue;
				int len1 = array.length;
				int len2 = _model.clr2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.clr2[i] = array[i];
				}
			}
			// tlight and tlight2 follow the double[] pattern above. Each copy touches only as many
			// entries as the shorter of the incoming array and the model array.
			if ("tlight".equals(_name)) {
				Object gValue = getValue("tlight").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.tlight.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.tlight[i] = array[i];
				}
			}
			if ("tlight2".equals(_name)) {
				Object gValue = getValue("tlight2").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.tlight2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.tlight2[i] = array[i];
				}
			}
			// slight and slight2 are String[] arrays, shown by the two light text sets. The cast
			// fails with ClassCastException if the stored value has another array type, such as
			// Object[].
			if ("slight".equals(_name)) {
				Object gValue = getValue("slight").getObject();
				String[] array = (String[]) gValue;
				int len1 = array.length;
				int len2 = _model.slight.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.slight[i] = array[i];
				}
			}
			if ("slight2".equals(_name)) {
				Object gValue = getValue("slight2").getObject();
				String[] array = (String[]) gValue;
				int len1 = array.length;
				int len2 = _model.slight2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.slight2[i] = array[i];
				}
			}
			if ("tred".equals(_name)) {
				_model.tred = getDouble("tred");
			}
			if ("tyellow".equals(_name)) {
				_model.tyellow = getDouble("tyellow");
			}
			// tmsg is read as a string and shown through the Texttime element in the drawing.
			if ("tmsg".equals(_name)) {
				_model.tmsg = getString("tmsg");
			}
			if ("streewidth".equals(_name)) {
				_model.streewidth = getDouble("streewidth");
			}
			// n is an int and is the element count of the two car sets and the two velocity sets
			// in createControl. The per-car arrays read below are not resized here when n changes;
			// they only receive the truncating copy.
			if ("n".equals(_name)) {
				_model.n = getInt("n");
			}
			// x and y position the first line's cars and velocity markers in createControl, and x2
			// and y2 do the same for the second line. vx, ax and their second-line forms are not
			// drawn there but pass through the same copy.
			if ("x".equals(_name)) {
				Object gValue = getValue("x").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.x.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.x[i] = array[i];
				}
			}
			if ("y".equals(_name)) {
				Object gValue = getValue("y").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.y.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.y[i] = array[i];
				}
			}
			if ("vx".equals(_name)) {
				Object gValue = getValue("vx").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.vx.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.vx[i] = array[i];
				}
			}
			if ("ax".equals(_name)) {
				Object gValue = getValue("ax").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.ax.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.ax[i] = array[i];
				}
			}
			// color is an Object[] of per-car colors for the first line, used by ParticleSetcar.
			// color2 below does the same for ParticleSetcar2.
			if ("color".equals(_name)) {
				Object gValue = getValue("color").getObject();
				Object[] array = (Object[]) gValue;
				int len1 = array.length;
				int len2 = _model.color.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.color[i] = array[i];
				}
			}
			// s is a String[] filled with the same truncating copy as slight.
			if ("s".equals(_name)) {
				Object gValue = getValue("s").getObject();
				String[] array = (String[]) gValue;
				int len1 = array.length;
				int len2 = _model.s.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.s[i] = array[i];
				}
			}
			if ("x2".equals(_name)) {
				Object gValue = getValue("x2").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.x2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.x2[i] = array[i];
				}
			}
			if ("y2".equals(_name)) {
				Object gValue = getValue("y2").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.y2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.y2[i] = array[i];
				}
			}
			if ("vx2".equals(_name)) {
				Object gValue = getValue("vx2").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.vx2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.vx2[i] = array[i];
				}
			}
			if ("ax2".equals(_name)) {
				Object gValue = getValue("ax2").getObject();
				double[] array = (double[]) gValue;
				int len1 = array.length;
				int len2 = _model.ax2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.ax2[i] = array[i];
				}
			}
			if ("color2".equals(_name)) {
				Object gValue = getValue("color2").getObject();
				Object[] array = (Object[]) gValue;
				int len1 = array.length;
				int len2 = _model.color2.length;
				int len = (len1<=len2?len1:len2);
				for (int i = 0;i < len; i++) {
					_model.color2[i] = array[i];
				}
			}
			// id, id2, hid, hid2 and lid are all read with getInt.
			if ("id".equals(_name)) {
				_model.id = getInt("id");
			}
			if ("id2".equals(_name)) {
				_model.id2 = getInt("id2");
			}
			if ("hid".equals(_name)) {
				_model.hid = getInt("hid");
			}
			if ("hid2".equals(_name)) {
				_model.hid2 = getInt("hid2");
			}
			// vmax is also driven by the Slidervmax slider, which limits it to the range 10 to 40.
			if ("vmax".equals(_name)) {
				_model.vmax = getDouble("vmax");
			}
			if ("lid".equals(_name)) {
				_model.lid = getInt("lid");
			}
			// l_reset, l_init and label supply the captions of the reset, initialize and
			// play/pause buttons through their %l_reset% style text properties.
			if ("l_play".equals(_name)) {
				_model.l_play = getString("l_play");
			}
			if ("l_pause".equals(_name)) {
				_model.l_pause = getString("l_pause");
			}
			if ("l_reset".equals(_name)) {
				_model.l_reset = getString("l_reset");
			}
			if ("l_init".equals(_name)) {
				_model.l_init = getString("l_init");
			}
			if ("label".equals(_name)) {
				_model.label = getString("label");
			}
			if ("l_step".equals(_name)) {
				_model.l_step = getString("l_step");
			}
			// y0 and y1 are single doubles used as the vertical position of every car in the first
			// and second line, so all cars in one line share a row.
			if ("y0".equals(_name)) {
				_model.y0 = getDouble("y0");
			}
			if ("y1".equals(_name)) {
				_model.y1 = getDouble("y1");
			}
			// count and count2 are ints and rate and rate2 are doubles. rmsg and rmsg2 below are
			// the strings drawn by Textrate and Textrate2 at the right edge xmax.
			if ("count".equals(_name)) {
				_model.count = getInt("count");
			}
			if ("count2".equals(_name)) {
				_model.count2 = getInt("count2");
			}
			if ("rate".equals(_name)) {
				_model.rate = getDouble("rate");
			}
			if ("rate2".equals(_name)) {
				_model.rate2 = getDouble("rate2");
			}
			if ("rmsg".equals(_name)) {
				_model.rmsg = getString("rmsg");
			}
			if ("rmsg2".equals(_name)) {
				_model.rmsg2 = getString("rmsg2");
			}
	}

	/**
	 * Pushes every model field into the control under the same name. The play and pause flags go
	 * first, because the buttons' enabled property reads them. super.update() is called last,
	 * after all values are set.
	 */
	public void update() {
		// _isPlaying and _isPaused are not model fields; they come from the simulation's state.
		// The reset and initialize buttons are enabled only while _isPaused is true.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("range",_model.range);
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("delta",_model.delta);
		setValue("size",_model.size);
		setValue("size2",_model.size2);
		setValue("stroke",_model.stroke);
		setValue("gu",_model.gu);
		setValue("npt",_model.npt);
		setValue("nb",_model.nb);
			// The local copies only the array reference, so setValue receives the model's own
			// array. read(String) later writes into that same array element by element.
			double[] xb = _model.xb;
		setValue("xb",xb);
			double[] yb = _model.yb;
		setValue("yb",yb);
			double[] wb = _model.wb;
		setValue("wb",wb);
		setValue("hb",_model.hb);
		setValue("carWidth",_model.carWidth);
		setValue("carLength",_model.carLength);
		setValue("reactionTime",_model.reactionTime);
		setValue("dmin",_model.dmin);
		setValue("dmax",_model.dmax);
		setValue("dclose",_model.dclose);
		// Colors go out as the same Object values that read(String) stores.
		setValue("red",_model.red);
		setValue("green",_model.green);
		setValue("yellow",_model.yellow);
		setValue("tgreen",_model.tgreen);
			double[] xl = _model.xl;
		setValue("xl",xl);
			Object[] clr = _model.clr;
		setValue("clr",clr);
			Object[] clr2 = _model.clr2;
		setValue("clr2",clr2);
			double[] tlight = _model.tlight;
		setValue("tlight",tlight);
			double[] tlight2 = _model.tlight2;
		setValue("tlight2",tlight2);
			String[] slight = _model.slight;
		setValue("slight",slight);
			String[] slight2 = _model.slight2;
		setValue("slight2",slight2);
		setValue("tred",_model.tred);
		setValue("tyellow",_model.tyellow);
		setValue("tmsg",_model.tmsg);
		setValue("streewidth",_model.streewidth);
		setValue("n",_model.n);
			double[] x = _model.x;
		setValue("x",x);
			double[] y = _model.y;
		setValue("y",y);
			double[] vx = _model.vx;
		setValue("vx",vx);
			double[] ax = _model.ax;
		setValue("ax",ax);
			Object[] color = _model.color;
		setValue("color",color);
			String[] s = _model.s;
		setValue("s",s);
			double[] x2 = _model.x2;
		setValue("x2",x2);
			double[] y2 = _model.y2;
		setValue("y2",y2);
			double[] vx2 = _model.vx2;
		setValue("vx2",vx2);
			double[] ax2 = _model.ax2;
		setValue("ax2",ax2);
			Object[] color2 = _model.color2;
		setValue("color2",color2);
		setValue("id",_model.id);
		setValue("id2",_model.id2);
		setValue("hid",_model.hid);
		setValue("hid2",_model.hid2);
		setValue("vmax",_model.vmax);
		setValue("lid",_model.lid);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_init",_model.l_init);
		setValue("label",_model.label);
		setValue("l_step",_model.l_step);
		setValue("y0",_model.y0);
		setValue("y1",_model.y1);
		setValue("count",_model.count);
		setValue("count2",_model.count2);
		setValue("rate",_model.rate);
		setValue("rate2",_model.rate2);
		setValue("rmsg",_model.rmsg);
		setValue("rmsg2",_model.rmsg2);
    // Runs after every setValue above, so the base class's own update sees the full set of new
    // values at once.
    super.update();
	}

  /**
   * Builds the elements by name, each parent before its children, because the parent property
   * names an element already added. Frame holds Panel at south and DrawingPanel at center. Panel
   * holds the green, yellow and red sliders (0 to 30, 0 to 10 and 0 to 30 seconds) plus vmax, and
   * Panel2 holds the buttons and the show V box. Values such as xb or %tmsg% refer to model
   * variables or methods, while "+" and "-" stay literal. The drawing axes are fixed to xmin..xmax
   * and ymin..ymax with square scaling.
   */
  private void createControl() {
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title","Frame").setProperty("layout","border").setProperty("visible","true").setProperty("location","\"9,292\"").setProperty("size","\"655,387\"");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidergreen").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","tgreen").setProperty("minimum","0").setProperty("maximum","30").setProperty("format","green=0 s");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slideryellow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","tyellow").setProperty("minimum","0").setProperty("maximum","10").setProperty("format","yellow=0 s");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Sliderred").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","tred").setProperty("minimum","0").setProperty("maximum","30").setProperty("format","red=0 s");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Slidervmax").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","vmax").setProperty("minimum","10").setProperty("maximum","40").setProperty("format","vmax=0.0");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:0,2,0,0");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%l_reset%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","initialize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%l_init%").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_initialize_action()");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxshowv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("variable","showv").setProperty("text","show V");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text","%label%").setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetbase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","8").setProperty("x","xb").setProperty("y","yb").setProperty("sizex","wb").setProperty("sizey","hb").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("color","lightGray");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetcar").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y0").setProperty("sizex","carLength").setProperty("sizey","carWidth").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","EAST").setProperty("color","color");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTextSet","TextSetLight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","3").setProperty("x","xl").setProperty("y","%_model._method_for_TextSetLight_y()%").setProperty("enabled","false").setProperty("text","%slight%").setProperty("elementposition","EAST");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetLIght").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","3").setProperty("x","xl").setProperty("y","%_model._method_for_ParticleSetLIght_y()%").setProperty("sizex","%_model._method_for_ParticleSetLIght_sizex()%").setProperty("sizey","%_model._method_for_ParticleSetLIght_sizey()%").setProperty("enabled","false").setProperty("elementposition","EAST").setProperty("color","clr");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texttime").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Texttime_x()%").setProperty("y","%_model._method_for_Texttime_y()%").setProperty("enabled","false").setProperty("text","%tmsg%").setProperty("elementposition","NORTH_WEST");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetVx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x").setProperty("y","y").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("visible","showv").setProperty("enabled","false").setProperty("elementposition","EAST").setProperty("color","cyan");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texta2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Texta2_x()%").setProperty("y","%_model._method_for_Texta2_y()%").setProperty("enabled","true").setProperty("pressaction","_model._method_for_Texta2_pressaction()").setProperty("text","+").setProperty("elementposition","CENTERED");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textb2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Textb2_x()%").setProperty("y","%_model._method_for_Textb2_y()%").setProperty("enabled","true").setProperty("pressaction","_model._method_for_Textb2_pressaction()").setProperty("text","-").setProperty("elementposition","CENTERED");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Texta3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Texta3_x()%").setProperty("y","%_model._method_for_Texta3_y()%").setProperty("enabled","true").setProperty("pressaction","_model._method_for_Texta3_pressaction()").setProperty("text","+").setProperty("elementposition","CENTERED");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textb3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Textb3_x()%").setProperty("y","%_model._method_for_Textb3_y()%").setProperty("enabled","true").setProperty("pressaction","_model._method_for_Textb3_pressaction()").setProperty("text","-").setProperty("elementposition","CENTERED");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetcar2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x2").setProperty("y","y1").setProperty("sizex","carLength").setProperty("sizey","carWidth").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","EAST").setProperty("color","color2");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetLIght2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","3").setProperty("x","xl").setProperty("y","%_model._method_for_ParticleSetLIght2_y()%").setProperty("sizex","%_model._method_for_ParticleSetLIght2_sizex()%").setProperty("sizey","%_model._method_for_ParticleSetLIght2_sizey()%").setProperty("enabled","false").setProperty("elementposition","EAST").setProperty("color","clr2");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSetVx2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","size2").setProperty("sizey","size2").setProperty("visible","showv").setProperty("enabled","false").setProperty("elementposition","EAST").setProperty("color","cyan");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTextSet","TextSetLight2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","3").setProperty("x","xl").setProperty("y","%_model._method_for_TextSetLight2_y()%").setProperty("enabled","false").setProperty("text","%slight2%").setProperty("elementposition","EAST");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textrate").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmax").setProperty("y","%_model._method_for_Textrate_y()%").setProperty("enabled","false").setProperty("text","%rmsg%").setProperty("elementposition","SOUTH_EAST");
    // new element created with addNamed
    addNamed("org.opensourcephysics.ejs.control.displayejs.ControlText","Textrate2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","xmax").setProperty("y","%_model._method_for_Textrate2_y()%").setProperty("enabled","false").setProperty("text","%rmsg2%").setProperty("elementposition","SOUTH_EAST");
  }

}
