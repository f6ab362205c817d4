/*
 * Binds the model's public fields to Swing widgets and drawables in both directions. The
 * constructor builds the widgets with createControl, pushes the model's values out through update,
 * then registers a listener for each model variable. read(String) copies one named value from the
 * widgets back into the model. update copies all fields, plus the simulation's playing and paused
 * flags, out to the widgets. Widget properties in createControl refer to those same names, so a
 * change on either side reaches the other.
 */
package mivitro;

import java.awt.Frame;
import java.net.URL;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;

class mivitroView extends EjsControl implements View {
	/**
	 * Kept so update can read the simulation's playing and paused state.
	 */
	private mivitroSimulation _simulation = null;
	/**
	 * Cast once from the simulation's model; read and update use it for every field access.
	 */
	private mivitro_2 _model = null;
	/**
	 * The model is reset before createControl and the first update, so both see the values reset
	 * leaves.
	 */
	public mivitroView (mivitroSimulation _simulation, String _string, Frame _frame) {
		super (_simulation,_string,_frame);
		this._simulation = _simulation;
		_model = (mivitro_2) _simulation.getModel ();
		// Registering the simulation and model under these names lets the action strings in
		// createControl, such as _model._onExit(), reach them.
		addTarget ("_simulation",_simulation);
		addTarget ("_model",_model);
		_model.reset ();
		initialize ();
		// Simulation updating stays off while the widgets are created and first filled from the
		// model. It is switched back on only after update has run.
		setUpdateSimulation (false);
		// When jnlp.codebase is unset, getProperty yields null and new URL throws. The empty catch
		// then leaves the user codebase unset, as it does for any malformed value.
		try { setUserCodebase (new URL (System.getProperty ("jnlp.codebase"))); } catch (Exception exc) {}
		createControl ();
		update ();
		setUpdateSimulation (true);
		// Each listener runs apply with its own variable name, and read(String) has a matching
		// branch for each of these names. _isPlaying and _isPaused get no listener; only update
		// writes them.
		addListener ("range","apply(\"range\")");
		addListener ("xmin","apply(\"xmin\")");
		addListener ("xmax","apply(\"xmax\")");
		addListener ("ymin","apply(\"ymin\")");
		addListener ("ymax","apply(\"ymax\")");
		addListener ("t","apply(\"t\")");
		addListener ("dt","apply(\"dt\")");
		addListener ("size","apply(\"size\")");
		addListener ("size1","apply(\"size1\")");
		addListener ("size12","apply(\"size12\")");
		addListener ("size2","apply(\"size2\")");
		addListener ("stroke","apply(\"stroke\")");
		addListener ("show","apply(\"show\")");
		addListener ("level","apply(\"level\")");
		addListener ("showv","apply(\"showv\")");
		addListener ("showe","apply(\"showe\")");
		addListener ("x1","apply(\"x1\")");
		addListener ("y1","apply(\"y1\")");
		addListener ("x2","apply(\"x2\")");
		addListener ("y2","apply(\"y2\")");
		addListener ("zero","apply(\"zero\")");
		addListener ("x0","apply(\"x0\")");
		addListener ("xp","apply(\"xp\")");
		addListener ("y0","apply(\"y0\")");
		addListener ("yp","apply(\"yp\")");
		addListener ("nx","apply(\"nx\")");
		addListener ("ny","apply(\"ny\")");
		addListener ("E","apply(\"E\")");
		addListener ("E2","apply(\"E2\")");
		addListener ("V","apply(\"V\")");
		addListener ("V2","apply(\"V2\")");
		addListener ("k","apply(\"k\")");
		addListener ("d","apply(\"d\")");
		addListener ("np","apply(\"np\")");
		addListener ("X","apply(\"X\")");
		addListener ("Y","apply(\"Y\")");
		addListener ("done","apply(\"done\")");
		addListener ("SC","apply(\"SC\")");
		addListener ("KS","apply(\"KS\")");
		addListener ("l_play","apply(\"l_play\")");
		addListener ("l_pause","apply(\"l_pause\")");
		addListener ("l_reset","apply(\"l_reset\")");
		addListener ("l_init","apply(\"l_init\")");
		addListener ("label","apply(\"label\")");
		addListener ("l_step","apply(\"l_step\")");
		addListener ("l_image","apply(\"l_image\")");
		addListener ("l_contour","apply(\"l_contour\")");
		addListener ("l_color","apply(\"l_color\")");
		addListener ("colormode","apply(\"colormode\")");
		addListener ("l_showE","apply(\"l_showE\")");
	}
	/**
	 * The no-argument read copies nothing, so values return to the model only through
	 * read(String).
	 */
	public void read () { }
	/**
	 * Copies the one widget value named _name into the model field of the same name. Each branch
	 * tests the name on its own, so a name with no branch changes nothing. Scalars are read with
	 * the getter that matches the field's type.
	 */
	public void read (String _name) {
		if ("range".equals (_name)) _model.range = getDouble ("range");
		if ("xmin".equals (_name)) _model.xmin = getDouble ("xmin");
		if ("xmax".equals (_name)) _model.xmax = getDouble ("xmax");
		if ("ymin".equals (_name)) _model.ymin = getDouble ("ymin");
		if ("ymax".equals (_name)) _model.ymax = getDouble ("ymax");
		if ("t".equals (_name)) _model.t = getDouble ("t");
		if ("dt".equals (_name)) _model.dt = getDouble ("dt");
		if ("size".equals (_name)) _model.size = getDouble ("size");
		if ("size1".equals (_name)) _model.size1 = getDouble ("size1");
		if ("size12".equals (_name)) _model.size12 = getDouble ("size12");
		if ("size2".equals (_name)) _model.size2 = getDouble ("size2");
		if ("stroke".equals (_name)) _model.stroke = getDouble ("stroke");
		if ("show".equals (_name)) _model.show = getBoolean ("show");
		if ("level".equals (_name)) _model.level = getInt ("level");
		if ("showv".equals (_name)) _model.showv = getBoolean ("showv");
		if ("showe".equals (_name)) _model.showe = getBoolean ("showe");
		if ("x1".equals (_name)) _model.x1 = getDouble ("x1");
		if ("y1".equals (_name)) _model.y1 = getDouble ("y1");
		if ("x2".equals (_name)) _model.x2 = getDouble ("x2");
		if ("y2".equals (_name)) _model.y2 = getDouble ("y2");
		if ("zero".equals (_name)) _model.zero = getDouble ("zero");
		if ("x0".equals (_name)) _model.x0 = getDouble ("x0");
		// Arrays are copied element by element into the model's existing array and never replaced,
		// so the model array keeps its length.
		if ("xp".equals (_name)) {
				double[] _array = (double[]) getValue ("xp").getObject ();
				int len0 = _array.length;
				// The copy stops at the shorter length. A 5-element view array copied into a
				// 4-element xp fills indexes 0 to 3 and drops the fifth value. A 3-element one
				// leaves xp[3] unchanged.
				if (len0>_model.xp.length) len0 = _model.xp.length;
				for (int i0=0; i0<len0; i0++) {
					_model.xp[i0] = _array[i0];
				}
		}
		if ("y0".equals (_name)) _model.y0 = getDouble ("y0");
		if ("yp".equals (_name)) {
				double[] _array = (double[]) getValue ("yp").getObject ();
				int len0 = _array.length;
				if (len0>_model.yp.length) len0 = _model.yp.length;
				for (int i0=0; i0<len0; i0++) {
					_model.yp[i0] = _array[i0];
				}
		}
		if ("nx".equals (_name)) _model.nx = getInt ("nx");
		if ("ny".equals (_name)) _model.ny = getInt ("ny");
		// Three-dimensional fields are clamped at each level separately. A 10 by 10 by 3 view
		// array copied into an 8 by 8 by 3 E fills that 8 by 8 by 3 block and ignores the rest.
		if ("E".equals (_name)) {
				double[][][] _array = (double[][][]) getValue ("E").getObject ();
				int len0 = _array.length;
				if (len0>_model.E.length) len0 = _model.E.length;
				for (int i0=0; i0<len0; i0++) {
					// Row lengths are checked per row, so rows of different lengths are each
					// clamped to the matching model row.
					int len1 = _array[i0].length;
					if (len1>_model.E[i0].length) len1 = _model.E[i0].length;
					for (int i1=0; i1<len1; i1++) {
						int len2 = _array[i0][i1].length;
						if (len2>_model.E[i0][i1].length) len2 = _model.E[i0][i1].length;
						for (int i2=0; i2<len2; i2++) {
							_model.E[i0][i1][i2] = _array[i0][i1][i2];
						}
					}
				}
		}
		if ("E2".equals (_name)) {
				double[][][] _array = (double[][][]) getValue ("E2").getObject ();
				int len0 = _array.length;
				if (len0>_model.E2.length) len0 = _model.E2.length;
				for (int i0=0; i0<len0; i0++) {
					int len1 = _array[i0].length;
					if (len1>_model.E2[i0].length) len1 = _model.E2[i0].length;
					for (int i1=0; i1<len1; i1++) {
						int len2 = _array[i0][i1].length;
						if (len2>_model.E2[i0][i1].length) len2 = _model.E2[i0][i1].length;
						for (int i2=0; i2<len2; i2++) {
							_model.E2[i0][i1][i2] = _array[i0][i1][i2];
						}
					}
				}
		}
		// V and V2 use the same clamped copy in two dimensions.
		if ("V".equals (_name)) {
				double[][] _array = (double[][]) getValue ("V").getObject ();
				int len0 = _array.length;
				if (len0>_model.V.length) len0 = _model.V.length;
				for (int i0=0; i0<len0; i0++) {
					int len1 = _array[i0].length;
					if (len1>_model.V[i0].length) len1 = _model.V[i0].length;
					for (int i1=0; i1<len1; i1++) {
						_model.V[i0][i1] = _array[i0][i1];
					}
				}
		}
		if ("V2".equals (_name)) {
				double[][] _array = (double[][]) getValue ("V2").getObject ();
				int len0 = _array.length;
				if (len0>_model.V2.length) len0 = _model.V2.length;
				for (int i0=0; i0<len0; i0++) {
					int len1 = _array[i0].length;
					if (len1>_model.V2[i0].length) len1 = _model.V2[i0].length;
					for (int i1=0; i1<len1; i1++) {
						_model.V2[i0][i1] = _array[i0][i1];
					}
				}
		}
		if ("k".equals (_name)) _model.k = getDouble ("k");
		if ("d".equals (_name)) _model.d = getDouble ("d");
		if ("np".equals (_name)) _model.np = getInt ("np");
		if ("X".equals (_name)) {
				double[] _array = (double[]) getValue ("X").getObject ();
				int len0 = _array.length;
				if (len0>_model.X.length) len0 = _model.X.length;
				for (int i0=0; i0<len0; i0++) {
					_model.X[i0] = _array[i0];
				}
		}
		if ("Y".equals (_name)) {
				double[] _array = (double[]) getValue ("Y").getObject ();
				int len0 = _array.length;
				if (len0>_model.Y.length) len0 = _model.Y.length;
				for (int i0=0; i0<len0; i0++) {
					_model.Y[i0] = _array[i0];
				}
		}
		// done holds booleans but follows the same rules: extra view elements are dropped, and
		// missing ones keep their old model value.
		if ("done".equals (_name)) {
				boolean[] _array = (boolean[]) getValue ("done").getObject ();
				int len0 = _array.length;
				if (len0>_model.done.length) len0 = _model.done.length;
				for (int i0=0; i0<len0; i0++) {
					_model.done[i0] = _array[i0];
				}
		}
		if ("SC".equals (_name)) _model.SC = getInt ("SC");
		if ("KS".equals (_name)) _model.KS = getDouble ("KS");
		// The l_ strings and label are plain text fields. createControl uses several of them as
		// button and checkbox captions.
		if ("l_play".equals (_name)) _model.l_play = getString ("l_play");
		if ("l_pause".equals (_name)) _model.l_pause = getString ("l_pause");
		if ("l_reset".equals (_name)) _model.l_reset = getString ("l_reset");
		if ("l_init".equals (_name)) _model.l_init = getString ("l_init");
		if ("label".equals (_name)) _model.label = getString ("label");
		if ("l_step".equals (_name)) _model.l_step = getString ("l_step");
		if ("l_image".equals (_name)) _model.l_image = getString ("l_image");
		if ("l_contour".equals (_name)) _model.l_contour = getString ("l_contour");
		if ("l_color".equals (_name)) _model.l_color = getString ("l_color");
		if ("colormode".equals (_name)) _model.colormode = getBoolean ("colormode");
		if ("l_showE".equals (_name)) _model.l_showE = getString ("l_showE");
	}
	/**
	 * Writes each model field to the widget value of the same name. super.update runs only after
	 * all of them are set.
	 */
	public void update () {
		// These two flags come from the simulation, not the model. In createControl, the reset
		// button's enabled state and the trace's connected state are bound to them.
		setValue ("_isPlaying",_simulation.isPlaying());
		setValue ("_isPaused",_simulation.isPaused());
		setValue ("range",_model.range);
		setValue ("xmin",_model.xmin);
		setValue ("xmax",_model.xmax);
		setValue ("ymin",_model.ymin);
		setValue ("ymax",_model.ymax);
		setValue ("t",_model.t);
		setValue ("dt",_model.dt);
		setValue ("size",_model.size);
		setValue ("size1",_model.size1);
		setValue ("size12",_model.size12);
		setValue ("size2",_model.size2);
		setValue ("stroke",_model.stroke);
		setValue ("show",_model.show);
		setValue ("level",_model.level);
		setValue ("showv",_model.showv);
		setValue ("showe",_model.showe);
		setValue ("x1",_model.x1);
		setValue ("y1",_model.y1);
		setValue ("x2",_model.x2);
		setValue ("y2",_model.y2);
		setValue ("zero",_model.zero);
		setValue ("x0",_model.x0);
		setValue ("xp",_model.xp);
		setValue ("y0",_model.y0);
		setValue ("yp",_model.yp);
		setValue ("nx",_model.nx);
		setValue ("ny",_model.ny);
		setValue ("E",_model.E);
		setValue ("E2",_model.E2);
		setValue ("V",_model.V);
		setValue ("V2",_model.V2);
		setValue ("k",_model.k);
		setValue ("d",_model.d);
		setValue ("np",_model.np);
		setValue ("X",_model.X);
		setValue ("Y",_model.Y);
		setValue ("done",_model.done);
		setValue ("SC",_model.SC);
		setValue ("KS",_model.KS);
		setValue ("l_play",_model.l_play);
		setValue ("l_pause",_model.l_pause);
		setValue ("l_reset",_model.l_reset);
		setValue ("l_init",_model.l_init);
		setValue ("label",_model.label);
		setValue ("l_step",_model.l_step);
		setValue ("l_image",_model.l_image);
		setValue ("l_contour",_model.l_contour);
		setValue ("l_color",_model.l_color);
		setValue ("colormode",_model.colormode);
		setValue ("l_showE",_model.l_showE);
		super.update ();
	}
	/**
	 * Declares the widget tree by name. Each addNamed takes a class name and an element name, and
	 * chained setProperty calls fill in its properties. Parents are added before the elements that
	 * name them as parent. Each element except the first gets updateAfterModelAction() as its
	 * second action.
	 */
	private void createControl () {
		// A hidden 100 by 100 frame with a green background and waitForReset set; no other element
		// names it as parent.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty ("waitForReset","true").setProperty ("visible","false").setProperty ("background","green").setProperty ("size","100,100");
		// The visible main window, with exit set to true and _model._onExit() as its onExit
		// action. Location and size are given as quoted strings.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("exit","true").setProperty ("onExit","_model._onExit()").setProperty ("waitForReset","true").setProperty ("title","Frame").setProperty ("layout","border").setProperty ("visible","true").setProperty ("location","\"44,3\"").setProperty ("size","\"487,515\"");
		// The control strip sits at the south edge of the frame's border layout and lays its
		// children out as a horizontal box.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","south").setProperty ("parent","Frame").setProperty ("layout","hbox");
		// The caption comes from l_reset. The button is enabled only while _isPaused is true, and
		// update reads that flag from the simulation.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlButton","reset").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","Panel").setProperty ("text","%l_reset%").setProperty ("enabled","_isPaused").setProperty ("action","_model._method_for_reset_action()");
		// Bound to showe, which also sets whether VectorField is visible.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxEfield").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","Panel").setProperty ("variable","showe").setProperty ("selected","false").setProperty ("text","%l_showE%");
		// Bound to show, which also sets whether Particle2 is visible.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxshow").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","Panel").setProperty ("variable","show").setProperty ("selected","false").setProperty ("text","%l_image%");
		// Bound to showv, which shows ContourPlot and enables CheckBoxcolor.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxV").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","Panel").setProperty ("variable","showv").setProperty ("text","%l_contour%");
		// Usable only while showv is true. Toggling colormode also runs the model's action method
		// for this checkbox.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlCheckBox","CheckBoxcolor").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","Panel").setProperty ("variable","colormode").setProperty ("text","%l_color%").setProperty ("enabled","showv").setProperty ("action","_model._method_for_CheckBoxcolor_action()");
		// The plotting area fills the centre. Autoscaling is off, so the axes stay at xmin to xmax
		// and ymin to ymax, and the panel is kept square.
		addNamed ("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","center").setProperty ("parent","Frame").setProperty ("autoscaleX","false").setProperty ("autoscaleY","false").setProperty ("minimumX","xmin").setProperty ("maximumX","xmax").setProperty ("minimumY","ymin").setProperty ("maximumY","ymax").setProperty ("square","true").setProperty ("background","200,220,208");
		// Draws V as a wireframe contour from xmin to x = 0, using level contour levels and
		// autoscaling in z. It is visible while showv is true.
		addNamed ("org.opensourcephysics.ejs.control.drawables.ControlZContourPlot","ContourPlot").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("minimumX","xmin").setProperty ("maximumX","0").setProperty ("minimumY","ymin").setProperty ("maximumY","ymax").setProperty ("z","V").setProperty ("autoscaleZ","true").setProperty ("levels","level").setProperty ("colormode","WIREFRAME").setProperty ("showgrid","true").setProperty ("gridcolor","0,0,255,128").setProperty ("visible","showv");
		// The second plot draws V2 from xmax to x = 0, so the two plots meet at zero. Unlike the
		// first, it sets no autoscaleZ, and a model method decides its visibility instead of a
		// field.
		addNamed ("org.opensourcephysics.ejs.control.drawables.ControlZContourPlot","ContourPlot2").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("minimumX","xmax").setProperty ("maximumX","0").setProperty ("minimumY","ymin").setProperty ("maximumY","ymax").setProperty ("z","V2").setProperty ("levels","level").setProperty ("colormode","WIREFRAME").setProperty ("showgrid","true").setProperty ("gridcolor","0,0,255,128").setProperty ("visible","%_model._method_for_ContourPlot2_visible()%");
		// Draws np points taken from X and Y, joined into lines only while the simulation is
		// playing.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","TraceSet").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("elementnumber","np").setProperty ("x","X").setProperty ("y","Y").setProperty ("connected","_isPlaying");
		// A SEGMENT arrow placed at (zero, xmin), with horizontal size zero and a height computed
		// by a model method. Like every arrow here, it has enabled set to false.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowvline").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("x","zero").setProperty ("y","xmin").setProperty ("sizex","zero").setProperty ("sizey","%_model._method_for_Arrowvline_sizey()%").setProperty ("enabled","false").setProperty ("style","SEGMENT").setProperty ("stroke","stroke");
		// Starts at x0 with length size and sizey fixed at the constant 0; a model method gives
		// its vertical position.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowh1").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("x","x0").setProperty ("y","%_model._method_for_Arrowh1_y()%").setProperty ("sizex","size").setProperty ("sizey","0").setProperty ("enabled","false").setProperty ("style","SEGMENT").setProperty ("stroke","stroke");
		// Draws the E data as a vector field with level colour levels from gray to black. It is
		// visible while showe is true.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("data","E").setProperty ("levels","level").setProperty ("mincolor","gray").setProperty ("maxcolor","black").setProperty ("visible","showe");
		// Uses E2 and, like ContourPlot2, takes its visibility from a model method.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField2").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("data","E2").setProperty ("levels","level").setProperty ("mincolor","gray").setProperty ("maxcolor","black").setProperty ("visible","%_model._method_for_VectorField2_visible()%");
		// The only element whose enabled property is the constant true. It is red, sits at (x1,
		// y1), and has model methods for its press, drag and plain actions.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("x","x1").setProperty ("y","y1").setProperty ("sizex","size").setProperty ("sizey","size").setProperty ("enabled","true").setProperty ("pressaction","_model._method_for_Particle_pressaction()").setProperty ("dragaction","_model._method_for_Particle_dragaction()").setProperty ("action","_model._method_for_Particle_action()").setProperty ("color","red");
		// A black marker at (x2, y2), shown while show is true. It has enabled false and no
		// actions.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlParticle","Particle2").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("x","x2").setProperty ("y","y2").setProperty ("sizex","size").setProperty ("sizey","size").setProperty ("visible","show").setProperty ("enabled","false").setProperty ("color","black");
		// A polyline of up to four points taken from xp and yp. enabledSecondary is off and color
		// is given as the string null.
		addNamed ("org.opensourcephysics.ejs.control.automaticcontrol.ControlLine","Line").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("maxpoints","4").setProperty ("x","xp").setProperty ("y","yp").setProperty ("enabledSecondary","false").setProperty ("color","null").setProperty ("stroke","stroke");
		// Position and length come from model methods. The vertical size is bound to the zero
		// field, just as Arrowvline's horizontal size is.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowh2").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("x","%_model._method_for_Arrowh2_x()%").setProperty ("y","%_model._method_for_Arrowh2_y()%").setProperty ("sizex","%_model._method_for_Arrowh2_sizex()%").setProperty ("sizey","zero").setProperty ("enabled","false").setProperty ("style","SEGMENT").setProperty ("stroke","stroke");
		// Built the same way as Arrowh2, with its own model methods for position and length.
		addNamed ("org.opensourcephysics.ejs.control.displayejs.ControlArrow","Arrowh3").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","DrawingPanel").setProperty ("x","%_model._method_for_Arrowh3_x()%").setProperty ("y","%_model._method_for_Arrowh3_y()%").setProperty ("sizex","%_model._method_for_Arrowh3_sizex()%").setProperty ("sizey","zero").setProperty ("enabled","false").setProperty ("style","SEGMENT").setProperty ("stroke","stroke");
	}
}
