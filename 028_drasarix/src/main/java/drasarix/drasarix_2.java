/*
 * Sets up a two-layer liquid buoyancy model: a block of density d2 sits in a container holding a
 * lower liquid of density d1 and an optional upper layer of thickness d and density d3. Slider
 * drag actions call drag(), which finds the block's resting height y and the pressures on its
 * bottom and top faces. The _method_for_ accessors turn that shared state into positions, sizes
 * and visibility for the view. reset() restores every field and allocates the arrays, and
 * initialize() then runs drag() and fills px. The _ methods pass play, pause, file and message
 * requests through to the simulation and view.
 */
package drasarix;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;


public class drasarix_2 implements Model, ExternalClient  {

	public drasarixSimulation _simulation = null;
	public drasarixView _view = null;
	public drasarix_2 _model = this;
	private String[] __theArguments = null;
	private LauncherApplet __theApplet = null;
	public MethodWithOneParameter __initMethod = null;

	static public void main(String[] args) { new drasarix_2(args); }

	public drasarix_2(String[] args) { this (null,null,null,null,args); }

	/**
	 * Field initializers, including the external apps handler, run before this body, so the
	 * simulation is built on fully initialized model fields.
	 */
	public drasarix_2(String _name,Frame _frame,URL _codeBase,LauncherApplet _applet,String[] args) {
		__theArguments = args;
		__theApplet = _applet;
		NumberFormat format = NumberFormat.getInstance(); // Returns the default format for the default locale
		if(format instanceof DecimalFormat) {
			DecimalFormat decimalFormat = (DecimalFormat) format;
			DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
			char separator = '.';
			dfs.setDecimalSeparator(separator);
		}
		_simulation = new drasarixSimulation(_model,_name,_frame,_codeBase);
		_view = (drasarixView) _simulation.getView();
	}


	public View getView() { return _view; }

	public Simulation getSimulation() { return _simulation; }

	public LauncherApplet _getApplet() { return __theApplet; }

	public void _play() { _simulation.play(); }

	public void _pause() { _simulation.pause(); }

	public void _step() { _simulation.step(); }

	public void _setFPS(int fps) { _simulation.setFPS(fps); }

	public void _setDelay(int millisecs) { _simulation.setDelay(millisecs); }

	/**
	 * The external handler is reset before the simulation, and the optional init method runs last,
	 * after the model state is restored.
	 */
	public void _reset() { _external.reset();_simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0, this); }

	public void _initialize() { _external.reset(); _simulation.initialize(); }

	public void _alert(String _str,String _title,String _msg) {
		if (_view!=null) JOptionPane.showMessageDialog(_view.getVisual(_str),_msg,_title,JOptionPane.INFORMATION_MESSAGE);
		else JOptionPane.showMessageDialog(_simulation.getParentComponent(),_msg,_title,JOptionPane.INFORMATION_MESSAGE);
	}

	public void _print(String _str) { if (_view!=null) _view.print(_str); else System.out.print(_str); }

	public void _println(String _str) { if (_view!=null) _view.println(_str); else System.out.println(_str); }

	public void _println() { if (_view!=null) _view.println(); else System.out.println(); }

	public void _clearMessages() { if (_view!=null) _view.clearMessages(); }

	/**
	 * The pattern is parsed on every call, e.g. _format(3.14159,"0.00") gives "3.14".
	 */
	public String _format(double _val,String _pattern) { return (new DecimalFormat(_pattern)).format(_val); }

	/**
	 * An applet's parameters take priority; otherwise the arguments are scanned for a "-name
	 * value" pair. With args {"-lang","zh_tw"}, _getParameter("lang") returns "zh_tw", and a
	 * trailing "-lang" with no value returns null.
	 */
	public String _getParameter(String _nm) {
		if (__theApplet!=null) return __theApplet.getParameter(_nm);
		if (__theArguments==null) return null;
		for (int _i = 0; _i<__theArguments.length; _i++) if (__theArguments[_i].equals("-"+_nm) && _i+1<__theArguments.length) return __theArguments[_i+1];
		return null;
	}

	public String[] _getArguments() { return __theArguments; }

	public boolean _isPlaying() { return _simulation.isPlaying(); }

	public boolean _isPaused() { return _simulation.isPaused(); }

	public boolean _isApplet() { return __theApplet != null; }

	public void _setParentComponent(String _compName) { _simulation.setParentComponent(_compName); }

	public boolean _saveImage(String _fileName,String _elementName) { return _simulation.saveImage(_fileName,_elementName); }

	public boolean _saveState(String _fileName) { return _simulation.saveState(_fileName); }

	public boolean _saveVariables(String _fileName,String _varNames) { return _simulation.saveVariables(_fileName, _varNames); }

	public boolean _saveVariables(String _fileName,ArrayList _vars) { return _simulation.saveVariables(_fileName, _vars); }

	public boolean _saveText(String _fileName,String _text) { return _simulation.saveText(_fileName,_text); }

	public boolean _saveText(String _fileName,StringBuffer _buff) { return _simulation.saveText(_fileName,_buff); }

	public boolean _readState(String _fileName) { return _simulation.readState(_fileName); }

	public boolean _readVariables(String _fileName,String _varNames) { return _simulation.readVariables(_fileName, (URL) null, _varNames); }

	public boolean _readVariables(String _fileName,ArrayList _vars) { return _simulation.readVariables(_fileName,(URL) null,_vars); }

	public String _readText(String _fileName) { return _simulation.readText(_fileName); }

	public boolean _setVariables(String _varName,String _varValue,String _delim) { return _simulation.setVariables(_varName,_varValue,_delim); }

	public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }

	public String _getVariables(String _varNames) { return _simulation.getVariable(_varNames); }

	public void _clearView() { if (_view!=null) _view.initialize(); }

	public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }

	public void _onExit() { _external.quit(); _view.onExit(); }

	/**
	 * No external application needs a start command, so an empty command is returned for any name.
	 */
	public String _externalInitCommand(String _name) { String _cmd = ""; return _cmd; }

	public synchronized void _externalSetValues(boolean active, ExternalApp app) {  }

	public synchronized void _externalGetValues(boolean active, ExternalApp app) {  }


	//=========================================================================
	//			VARIABLES
	//=========================================================================
	private ExternalAppsHandler _external = new ExternalAppsHandler("drasarix.jar",_model);
	/**
	 * Fields initialize in declaration order, so each derived value uses the defaults above it:
	 * range 200 gives limits of ±100, size 20, x1 = -60, y1 = -80, d0 = 80, and w = h = 40.
	 */
	public double range = 200.0;
	public double xmin = -range/2, xmax = range/2;
	public double ymin = -range/2, ymax = range/2;
	public double t = 0.0;
	public double dt = 0.05;
	public double size = range/10;
	public double size2 = size/2;
	public double stroke = 2.0;
	public double x1 = xmin+2*size, x2 = -x1;
	public double y1 = ymin+size, y2 = 0;
	public double d = 0;
	public double d0 = y2-y1;
	public double w = 2*size, h = 2*size;
	public double d1 = 1;
	public double d2 = 0.8, d3 = 0.5;
	public double y = y2-h*d2/d1;
	public double g = 10;
	public double pressure = 0;
	public String l_play = "play", l_pause = "pause", l_reset = "reset", l_init = "initialize", label = "play",
			l_step = "step", l_showP = "show P", l_pressure1 = "pressure1=0.0", l_pressure2 = "pressure2=0.0", l_pressure3 = "pressure diff=0.0";
	/**
	 * Both stay null until reset() allocates them.
	 */
	public double[] xp, yp;
	public double dmax = 2;
	public int c = 0;
	public Object c1 = null, c2 = null, c3 = null;
	public int np = 6;
	public double[] px;
	public double pressure2 = 0;
	public double pcst = 0.05;
	public boolean showp = false;


	//=========================================================================
	//			INITIALIZATION
	//=========================================================================
	public void _initialization1() {
		// drag() must run first so y, the pressures and the colours exist before drawing. The loop
		// writes into px, which reset() allocates with np entries. With w = 40 and np = 6, dx is
		// about 6.67 and the centres run from about -16.67 to 16.67.
		drag();
		double dx = w/np;
		for (int i = 0; i<np; i++) px[i] = -w/2+(i+0.5)*dx;
	}
	

	public void zh_tw() {
		l_play = "\u013d\u02dd\u00a9\u0144";
		l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
		l_reset = "\u00ad\u00ab\u0142]" ;
		l_pause = "\u013d\u010c\u00b0\u00b1";
		l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
		label = l_play;
		l_showP = "\u0139\u0103\u0104\u00dc";
		l_pressure1 = "\u00a9\u0105\u00a4W\u0154\u0141\u00a4O=0.0";
		l_pressure2 = "\u00a9\u0105\u00a4U\u0154\u0141\u00a4O=0.0";
		l_pressure3 = "\u0154\u0141\u00a4O\u00aet=0.0";
		// Labels are replaced before the re-initialize, and label is set to the new l_play so
		// playpause() still recognises the stopped state.
		_initialize();
	}

	public void locale(String lang) {
		if(lang.equals("zh_tw")) zh_tw();
	}

	public void playpause(){
		// label always holds whichever of l_play or l_pause was last assigned, so this test
		// selects the toggle direction.
		if(label==l_play) {
			label = l_pause;
			_play();
		}
		else {
			label = l_play;
			_pause();
		}
	}
	/**
	 * d0 is the lower liquid depth, so y2 is the interface height above the container floor.
	 */
	public void drag() {
		y2 = y1+d0;
		// With the defaults (d = 0), y = 0 - 40*0.8/1 = -32, so the block sits 32 units into the
		// lower liquid.
		y = y2-h*d2/d1+d*d3/d1;
		// The block reaches into the upper layer. y is set so that d1*(y2-y) + d3*(y+h-y2) = d2*h.
		// For d = 20 this gives y = 0 + 0.2*40/0.5 - 40 = -24.
		if(y2+d>y+h) y = y2+(1-d2/d1)*h/(1-d3/d1)-h;
		if(y>y2) y = y2+d-d2/d3*h; // automatic adjust y = ball position
		if(y<y1) y = y1; //ball position inside container
		// The shade is 200 minus density/dmax*200, so density 1 gives 100 and dmax gives 0. A
		// density above dmax makes c negative, which Color rejects with IllegalArgumentException.
		c = 200-(int)(d1/dmax*200);
		c1 = new Color(c,c,c,128);
		c = 200-(int)(d2/dmax*200);
		c2 = new Color(c,c,c,128);
		c = 200-(int)(d3/dmax*200);
		c3 = new Color(c,c,c,128); 
		// Default case: (0.5*0 + 1*(0+32))*10 = 320, which equals d2*h*g, the block's weight per
		// unit area.
		pressure = (d3*d+d1*(y2-y))*g; //lower pressure
		if(y>y2) pressure = d3*(y2+d-y)*g; // bottom face in upper liquid only
		// For d = 20, y = -24: pressure is (10+24)*10 = 340, pressure2 is 0.5*4*10 = 20, and the
		// difference is again 320.
		if(y2+d>y+h) pressure2 = d3*(y2+d-y-h)*g; // upper pressure if any
		else pressure2 = 0;
	}

	public double _method_for_base_sizex() { 
		return x2-x1; 
	}

	public double _method_for_base_sizey() { 
		return y2-y1; 
	}

	public double _method_for_top_sizex() { 
		return x2-x1; 
	}

	public double _method_for_Text1_y() { 
		return (y1+y2)/2;
	}

	public double _method_for_Text2_y() { 
		return y+h/2;
	}

	public double _method_for_Text3_y() { 
		return y2+d/2;
	}

	public boolean _method_for_Text3_visible() { 
		return d>0;
	}

	public double _method_for_ArrowSetP_y() { 
		// The arrow begins pressure*pcst below the bottom face and ends at y. For pressure 320 it
		// runs from -48 to -32.
		return y-pressure*pcst;
	}

	public double _method_for_ArrowSetP_sizey() { 
		return pressure*pcst;
	}

	public double _method_for_ArrowSetP2_y() { 
		// The arrow starts above the top face and has negative length, so it points down onto y+h.
		return y+h+pcst*pressure2;
	}

	public double _method_for_ArrowSetP2_sizey() { 
		return -pressure2*pcst;
	}

	public boolean _method_for_ArrowSetP2_visible() { 
		// It is hidden when nothing presses on the top face, even if showp is set.
		return pressure2!=0&&showp;
	}

	public void _method_for_Sliderd3_dragaction() { 
		drag();
	}

	public void _method_for_Sliderd2_dragaction() { 
		drag();
	}

	public void _method_for_Sliderd1_dragaction() { 
		drag();
	}

	public double _method_for_Sliderd_maximum() { 
		// 0.8*ymax = 80, which equals the default lower depth d0.
		return ymax*0.8;
	}

	public void _method_for_Sliderd_dragaction() { 
		drag();
	}

	public double _method_for_Sliderd0_maximum() { 
		return ymax*0.8;
	}

	public void _method_for_Sliderd0_dragaction() { 
		drag();
	}

	public void _method_for_reset_action() { 
		_reset();
	}

	public double _method_for_BarDP_variable() { 
		// When the block floats, this difference equals d2*h*g, e.g. 320 with the defaults.
		return pressure-pressure2;
	}

	//=========================================================================
	//			RESET
	//=========================================================================
	public void reset() {
		range = 200.0;
		xmin = -range/2; xmax = range/2;
		ymin = -range/2; ymax = range/2;
		t = 0.0;
		dt = 0.05;
		size = range/10;
		size2 = size/2;
		stroke = 2.0;
		x1 = xmin+2*size; x2 = -x1;
		y1 = ymin+size; y2 = 0;
		d = 0;
		d0 = y2-y1;
		w = 2*size; h = 2*size;
		d1 = 1;
		d2 = 0.8; d3 = 0.5;
		y = y2-h*d2/d1;
		g = 10;
		pressure = 0;
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_init = "initialize";
		label = "play";
		l_step = "step"; 
		l_showP = "show P";
		l_pressure1 = "pressure1=0.0";
		l_pressure2 = "pressure2=0.0";
		l_pressure3 = "pressure diff=0.0";
		// Corners (-60,80), (-60,-80), (60,-80), (60,80) outline the walls and floor of the
		// container.
		xp = new double[]{x1,x1,x2,x2}; yp = new double[]{-y1,y1,y1,-y1};
		dmax = 2;
		c = 0; c1 = null; c2 = null; c3 = null;
		np = 6;
		// px is zeroed here and gets its real centres only when initialize() runs afterwards.
		px = new double[np];
		for (int i = 0; i<np; i++) px[i] = 0;
		pressure2 = 0;
		pcst = 0.05;
		showp = false;
	}

	//=========================================================================
	//			STEPS
	//=========================================================================
	public void initialize() {
		_initialization1();
	}
	/**
	 * t and dt are never advanced, so the display changes only through drag() calls from slider
	 * actions.
	 */
	synchronized public void step() {
	}
	public void update() {
	}

}
