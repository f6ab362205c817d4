package dallevo;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

/**
 * A class to generate dallevo_2 Simulations
 */
		         
public class dallevo_2 implements Model, ExternalClient {
		           
	/**
	 * Main method that creates the model and its simulation and view
	 * @param arg String[] Command line arguments
	 */
	public static void main(String[] arg) {
		new dallevo_2(arg);
	}

	// Instance fields
	public dallevoSimulation _simulation = null; // The simulation associated to this model
	public dallevoView _view = null;        // The view associated to this model
	public dallevo_2 _model = this;             // A self reference

	private String[] __theArguments = null; // The command line arguments (if any)
	private LauncherApplet __theApplet = null;                          // The associated applet (if any)

	public MethodWithOneParameter __initMethod = null;  // Optional method invoked at the end of _reset()

	public dallevo_2(String[] _arg) { this(null,null,null,null,_arg); }
    public  dallevo_2(String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arg) {
		__theArguments = _arg;
		__theApplet = _applet;
		NumberFormat _numberFormat = NumberFormat.getInstance();
		// Forces '.' as decimal separator on the shared default format instance so numbers parse
		// the same under any locale.
		if (_numberFormat instanceof DecimalFormat) ((DecimalFormat) _numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.'); // set decimal separator to a dot
		_simulation = new dallevoSimulation(this, _name, _frame, _codebase);
		_view = (dallevoView) _simulation.getView();
	}

	/**   
	 * Gets the view
	 * @return View The current view
	 */
	public View getView() { return _view; }
	
	/**   
	 * Gets the simulation
	 * @return Simulation The current simulation
	 */
	public Simulation getSimulation() { return _simulation; }
	
	/**   
	 * Gets the applet (if any)
	 * @return LauncherApplet The current applet (null if none)
	 */
	public LauncherApplet  _getApplet() { return __theApplet; }
	
	

	public void _play() {  _simulation.play(); }

    public void _pause() {  _simulation.pause(); }

    public void _step() {  _simulation.step(); }

    public void _setFPS(int _n) {  _simulation.setFPS(_n); }

    public void _setDelay(int _n) {  _simulation.setDelay(_n); }

    /**
     * External apps are reset first, then the model; the optional init hook runs last, after all
     * variables have their reset values.
     */
    public void _reset() {  _external.reset(); _simulation.reset();  if (__initMethod!=null) __initMethod.invoke(0,this); }

    public void _initialize() {  _external.reset(); _simulation.initialize(); }

	public void _alert(String _viewID,String _title,String _message) { if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_viewID),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE); else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,javax.swing.JOptionPane.INFORMATION_MESSAGE); }

    public void _print(String _message) {  if (_view!=null) _view.print(_message);  else System.out.print(_message); }

    public void _println(String _message) {  if (_view!=null) _view.println(_message);  else System.out.println(_message); }

    public void _println() {  if (_view!=null) _view.println();  else System.out.println(); }

    public void _clearMessages() {  if (_view!=null) _view.clearMessages(); }

	public String _format(double _number, String _pattern) {
		return new DecimalFormat(_pattern).format(_number);
	}
	
	/**
	 * Applet parameters win; otherwise looks for "-key value" in the arguments. A trailing "-key"
	 * with no value, an absent key or no arguments all give null.
	 */
	public String _getParameter(String _key) { // obtain parameter from applet
		if (__theApplet!=null) return __theApplet.getParameter(_key);
		if (__theArguments==null) return null;
		for (int _i=0; _i<__theArguments.length; _i++) // analyze arguments
			if (__theArguments[_i].equals("-"+_key) && _i+1<__theArguments.length)
		return __theArguments[_i+1];
		return null;
	}

	public String[] _getArguments() { return __theArguments; }
	
	public boolean  _isPlaying() { return _simulation.isPlaying(); }
	
	public boolean  _isPaused() { return _simulation.isPaused(); }
	
	public boolean  _isApplet() { return (__theApplet!=null); }
	
	public void  _setParentComponent(String _componentName) { _simulation.setParentComponent(_componentName); }
	
	public boolean  _saveImage(String _fileName,String _elementName) { return _simulation.saveImage(_fileName, _elementName); }
	
	public boolean  _saveState(String _fileName) { return _simulation.saveState(_fileName); }
	
	public boolean  _saveVariables(String _defaultFile,String _variables) { return _simulation.saveVariables(_defaultFile,_variables); }
	
	public boolean  _saveVariables(String _defaultFile,java.util.ArrayList _variables) { return _simulation.saveVariables(_defaultFile,_variables); }
	
	public boolean  _saveText(String _fileName,String _text) { return _simulation.saveText(_fileName,_text); }
	
	public boolean  _saveText(String _fileName,StringBuffer _buffer) { return _simulation.saveText(_fileName,_buffer); }
	
	public boolean  _readState(String _fileName) { return _simulation.readState(_fileName); }
	
	public boolean  _readVariables(String _fileName,String _variables) { return _simulation.readVariables(_fileName,(URL) null,_variables); }
	
	public boolean  _readVariables(String _fileName,java.util.ArrayList _variables) { return _simulation.readVariables(_fileName,(URL) null,_variables); }
	
	public String  _readText(String _fileName) { return _simulation.readText(_fileName); }
	
	public boolean  _setVariables(String _values,String _oldDelimiter,String _newDelimiter) { return _simulation.setVariables(_values,_oldDelimiter,_newDelimiter); }
	
	public boolean  _setVariables(String _statements) { return _simulation.setVariables(_statements); }
	
	public String  _getVariables(String _variables) { return _simulation.getVariable(_variables); }
	
	public void  _clearView() { if (_view!=null) _view.initialize();; }
	
	public void  _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }
	

    public void _onExit() {
   		_external.quit();
		_view.onExit();
    }

	
	public String _externalInitCommand(String commands) {
		StringBuffer message = new StringBuffer(); 
		return message.toString();
	}
	 
    public synchronized void _externalSetValues(boolean comm, ExternalApp application) {
	}
	
    public synchronized void _externalGetValues(boolean comm, ExternalApp application) {
	}
	
	/**
	 * Field initializer runs before the constructor body, so _external exists before the
	 * simulation's first reset calls _reset paths.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler("dallevo.jar",this);
 				
// Initializable variables
	public double range=200;
	/**
	 * These initializers only seed the fields; reset() recomputes every one, so a change here must
	 * also be made there.
	 */
	public double xmin=-range/2, xmax=range/2;
	public double ymin=-range/2, ymax=range/2;
	
	
	
	public double t=0, dt=0.05, size=range/30, size2=size/2;
	public double zero=0;
	public double stroke = 2;
	public String l_play="play", l_pause="pause", l_reset="reset";
	public String l_init="initialize", label=l_pause, l_step="step", l_R="R=0.0 k ohm", l_voltage="Voltage=0.0 V", l_R1="R1=0.0 k ohm", l_R2="R2=0.0 k ohm", l_electron="electron";
	
 	/**
 	 * Integer division: n=100 gives n2=25 electrons per side of the loop and n3=12.
 	 */
 	public int n=100, n2=n/4, n3=n2/2;
 	
 	public double d=2*size, d2=2*d;
 	/**
 	 * With size=200/30≈6.67 and d≈13.33: x1=-12*size-d≈-93.3 (n2/2 truncates to 12), x2≈73.3,
 	 * y1=-80, y2≈86.7.
 	 */
 	public double x1=-n2/2*size-d, x2=x1+n2*size;
 	public double y1=-n2/2*size, y2=y1+n2*size;
 	public double xa=x1+d2, xb=x2-d2, xc=x2+d2;
 	public double ya=y1+d2, yb=y2-d2;
 	
	public double[] lxp;
	public double[] lyp;
	public double[] lyp2;
 	/**
 	 * L is the loop perimeter; d3 is the spacing if n electrons were spread evenly over it.
 	 */
 	public double L=2*((x2-x1)+(y2-y1)), d3=L/n;
 	/**
 	 * Extra slots beyond n hold the parallel branch: 4 horizontal stubs, 4 more, plus one per size
 	 * step along the resistor height; ns==np marks parallel mode.
 	 */
 	public int np=n+(4+4+(int)((yb-ya)/size));
 	public int ns=n;



	public double[] xdir, ydir;
	public double[] x,y, xp,yp;
	public double dd=0, v=-size, v1=0, v2=0, dd1=0, dd2=0;
	public double Vmax=10, V=Vmax, R1=1, R2=4, R=2;
	public double I=V/R, I1=5, I2=0;
	public boolean etype=true;
	public int typeid=0;
	public Object red=new Color(255,0,0), blue=new Color(0,0,255), green=new Color(0,255,0), clr=null;

	public String modestr="R1;R1+R2;R1//R2", mode="R1";
 	
	public double xr1=x2, xr2=x2, yr2=ya, dxr2=zero, dyr2=yb-ya, wr2=size*2.6, hr2=dyr2, xr22=0, yr22=0, r1, r2;
	public boolean viewr2=false;
	
	public int i2;
	public String v_R1="", v_R2="", v_V="", v_I="", v_I1="", v_I2="";
	
    public void _initialization1() { // _model._initialization
    	// Places n2 electrons per side: bottom moving +x, right moving +y, top moving -x, left
    	// moving -y, filling indices 0..n-1.
    	for(int i=0; i<n2;i++){
			x[i]=x1+i*size; y[i]=y1; xdir[i]=1;
    		i2=i+n2; x[i2]=x2; y[i2]=y1+i*size; ydir[i2]=1;
    		i2=i+2*n2; x[i2]=x2-i*size; y[i2]=y2; xdir[i2]=-1;
    		i2=i+3*n2; x[i2]=x1; y[i2]=y2-i*size; ydir[i2]=-1;
    	}
		// Short horizontal stubs linking the main wire to the parallel branch, at indices n..n+3
		// and the last four of np.
		for (int i=0; i<2; i++) {
		   i2=n+i; x[i2]=x2+i*size; y[i2]=ya; xdir[i2]=1;
		   i2=n+2+i; x[i2]=x2+d-i*size; y[i2]=yb; xdir[i2]=-1;
	       i2=np-i-1; x[i2]=x2-i*size; y[i2]=ya; xdir[i2]=-1;
		   i2=np-3-i; x[i2]=x2-d+i*size; y[i2]=yb; xdir[i2]=1;
		}
	   // Vertical parallel-branch electrons at indices n+4..; the first and last four rows are
	   // skipped because the stubs cover the corners.
	   for (int i=4; i<n2-4; i++) { i2=i+n; x[i2]=x2-d; y[i2]=y1+i*size; ydir[i2]=1; }
       // action() must follow placement because it moves the right-side electrons to x2 or x2+d
       // depending on mode.
       action();
       
    } // method: _initialization1
    
	/**
	 * dd, dd1, dd2 are offsets wrapped into [0,size], so each electron shifts at most one spacing
	 * and the pattern looks continuous.
	 */
	public void _evolution1() {
		t+=dt;
		dd+=v*dt;
		if (dd>size) dd-=size;
		else if (dd<0) dd+=size;
		// Branch offsets advance only in parallel mode; otherwise dd1 and dd2 stay where they
		// were.
		if (ns==np) {
	       dd1+=v1*dt;
	       dd2+=v2*dt;
	       if (dd1>size) dd1-=size;
	       else if (dd1<0) dd1+=size;
	       if (dd2>size) dd2-=size;
	       else if (dd2<0) dd2+=size;
	    }
	} // method: _evolution1
	
    public void _constraints1() {
        // Only the first ns electrons move together; in series modes the branch slots beyond n are
        // not updated here.
        for (int i=0;i<ns; i++){
        	xp[i]=x[i]+xdir[i]*dd; yp[i]=y[i]+ydir[i]*dd;
        }
    	// In parallel mode the right wire and the branch use their own offsets so each branch
    	// shows its own current.
    	if (ns==np) {
	    	for (int i=4; i<n2-4; i++) {
                i2=i+n2; yp[i2]=y[i2]+ydir[i2]*dd1;
                i2=i+n; yp[i2]=y[i2]+ydir[i2]*dd2;
            }
    	}
    	// Stub positions are always recomputed, even outside parallel mode, where they are simply
    	// not among the first ns drawn.
    	for (int i=0; i<2; i++) {
		   i2=n+i; xp[i2]=x[i2]+xdir[i2]*dd1;
		   i2=n+2+i; xp[i2]=x[i2]+xdir[i2]*dd1;
	       i2=np-i-1; xp[i2]=x[i2]+xdir[i2]*dd2;
		   i2=np-3-i; xp[i2]=x[i2]+xdir[i2]*dd2;
		}
    } // method: _constraints1

	public void zh_tw() {
    	l_play = "\u013d\u02dd\u00a9\u0144";
    	l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
    	l_reset = "\u00ad\u00ab\u0142]";
    	l_pause = "\u013d\u010c\u00b0\u00b1";
    	l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
  		l_voltage = "\u0105q\u0154\u0141 =0.0 \u0104\u0144\u017bS";
  		l_R = "R=0.0 k\u013d\u00da\u00a9i";
   		l_R1 = "R1=0.0 k\u013d\u00da\u00a9i";
   		l_R2 = "R2=0.0 k\u013d\u00da\u00a9i";
  		l_electron = "\u0105q\u00a4l\u00acy";
  		label = l_play;
  		_initialize();
    }

	public void locale(String s) {
		// Only "zh_tw" is recognized; any other string leaves the labels unchanged. A null
		// argument throws.
		if (s.equals("zh_tw")) {
			zh_tw();
		}
	}
    
	public void playpause () { 
		// Compares by reference; works because label is always assigned one of the l_play or
		// l_pause fields.
		if (label==l_play) {label = l_pause; _play();}
		else { label = l_play; _pause();}
	}
	   
	public void action () {
		// indexOf(...)==0 means mode starts with the text; "R1+R2" and "R1//R2" are tested before
		// the plain "R1" default.
		if (mode.indexOf("R1+R2") == 0) {
			R = R1+R2;
			viewr2 = true;
		    ns = n;
		    xr1 = x2;
		    xr2 = xa;
		    yr2 = y1;
		    dxr2 = xb-xa;
		    dyr2 = 0;
		    wr2 = dxr2;
		    hr2 = size*2.6;
		    xr22 = 0;
		    yr22 = y1;
		} else if (mode.indexOf("R1//R2") == 0) {
		    ns = np;
		    xr1 = x2+d;
		    xr2 = x2-d;
		    yr2 = ya;
		    dxr2 = zero;
		    dyr2 = yb-ya;
		    wr2 = size*2.6;
		    hr2 = dyr2;
		    xr22 = x2-d;
		    yr22 = size2;
		    // Parallel resistance: with R1=1, R2=4, R=4/5=0.8.
		    R = R1*R2/(R1+R2);
		    viewr2 = true;
		} else {
			xr1 = x2;
			ns = n;
			R=R1;
			viewr2 = false;
			xr2 = xa;
			yr2 = ya;
			dxr2 = xb-xa;
			dyr2 = 0;
		}
		I=V/R;
		// Drift speed grows with current; electrons flow opposite to conventional current, so the
		// sign flips for the other carrier type.
		v=I*size2*0.8;
		if (etype) {
			typeid = 1;
			clr=red;
		} 
		else {
			typeid=4;
			clr=blue;
			v=-v;
		}
		if (ns==np) {
			for (int i=4; i<n2-4; i++) {
				i2=i+n2;
				x[i2] = x2+d;
			}
			// Current divider: branch 1 carries R2/(R1+R2) of I, e.g. 4/5 with the default
			// resistances, and branch 2 carries 1/5.
			r1=R2/(R1+R2);
			r2=R1/(R1+R2);
			v1=v*r1;
			v2=v*r2;
		} else {
			for (int i=4; i<n2-4; i++) {
				i2=i+n2;
				x[i2] = x2;
			}
			r1=1;
			r2=1;
		}
		// Without the second resistor its current display is zero; in series mode r2 stays 1 so I2
		// equals I.
		if (!viewr2) r2=0;
		I1=I*r1;
		I2=I*r2;
		
		v_R1="R1="+dvalue(R1);
		v_R2="R2="+dvalue(R2);
		v_V ="V="+dvalue(V);
		v_I ="I="+dvalue(I);
		v_I1="I1="+dvalue(I1);
		v_I2="I2="+dvalue(I2);
		
	}
	
	public double dvalue (double value) {
		// Rounds to one decimal: 2.46 gives (int)25.1=25, so 2.5. Truncation toward zero makes
		// negatives round wrongly by half a step.
		return ((int)(10*value+0.5))/10.0;
	}
	
// methods for dynamic evaluation of the variables (EasyJava)
    public double _method_for_TextR1_x() {
        return xr1+size*1.5; 
    } // end of dynamic evaluation of TextR1.x

    public double _method_for_TextR1_y() {
        return -d+size2;
    } // end of dynamic evaluation of TextR1.y

    public double _method_for_TextI_y() {
        return y2-size; 
    } // end of dynamic evaluation of TextI.y

    public double _method_for_TextR2_x() {
        return xr22-d;
    } // end of dynamic evaluation of TextR2.x

    public double _method_for_TextR2_y() {
        return yr22-d;
    } // end of dynamic evaluation of TextR2.y

    public double _method_for_TextV_x() {
        return x1+d+size2;
    } // end of dynamic evaluation of TextV.x

    public double _method_for_battery_sizex() {
        return size*5;
    } // end of dynamic evaluation of battery.sizex

    public double _method_for_battery_sizey() {
        return size*3;
    } // end of dynamic evaluation of battery.sizey

    public double _method_for_Linedown_stroke() {
        return stroke*5;
    } // end of dynamic evaluation of Linedown.stroke

    public double _method_for_Lineup_stroke() {
        return stroke*5;
    } // end of dynamic evaluation of Lineup.stroke

    public double _method_for_R1_sizex() {
        return size*2.6;
    } // end of dynamic evaluation of R1.sizex

    public double _method_for_R1_sizey() {
        return yb-ya;
    } // end of dynamic evaluation of R1.sizey

    public double _method_for_Arrowh2_x() {
        return x2-d*1.5;
    } // end of dynamic evaluation of Arrowh2.x

    public double _method_for_Arrowh2_sizex() {
        return d2*1.5; 
    } // end of dynamic evaluation of Arrowh2.sizex

    public boolean _method_for_Arrowh2_visible() {
        return ns==np; 
    } // end of dynamic evaluation of Arrowh2.visible

    public double _method_for_Arrowh2_stroke() {
        return size*1.8; 
    } // end of dynamic evaluation of Arrowh2.stroke

    public double _method_for_Arrowh1_x() {
        return x2-d*1.5;
    } // end of dynamic evaluation of Arrowh1.x

    public double _method_for_Arrowh1_sizex() {
        return d2*1.5; 
    } // end of dynamic evaluation of Arrowh1.sizex

    public boolean _method_for_Arrowh1_visible() {
        return ns==np;
    } // end of dynamic evaluation of Arrowh1.visible

    public double _method_for_Arrowh1_stroke() {
        return size*1.8; 
    } // end of dynamic evaluation of Arrowh1.stroke

    public double _method_for_SpringR1_sizey() {
        return yb-ya;
    } // end of dynamic evaluation of SpringR1.sizey

    public double _method_for_batteryp_x() {
        return x1-2*size; 
    } // end of dynamic evaluation of batteryp.x

    public double _method_for_batteryp_y() {
        return size/2; 
    } // end of dynamic evaluation of batteryp.y

    public double _method_for_batteryp_sizex() {
        return 4*(size); 
    } // end of dynamic evaluation of batteryp.sizex

    public double _method_for_TextI2_x() {
        return xr22-d;
    } // end of dynamic evaluation of TextI2.x

    public boolean _method_for_TextI2_visible() {
        return ns==np;
    } // end of dynamic evaluation of TextI2.visible

    public double _method_for_batteryn_x() {
        return x1-size; 
    } // end of dynamic evaluation of batteryn.x

    public double _method_for_batteryn_y() {
        return -size/2; 
    } // end of dynamic evaluation of batteryn.y

    public double _method_for_batteryn_sizex() {
        return 2*size; 
    } // end of dynamic evaluation of batteryn.sizex

    public double _method_for_batteryn_stroke() {
        return 2*stroke; 
    } // end of dynamic evaluation of batteryn.stroke

    public double _method_for_TextI1_x() {
        return xr1+size*1.5; 
    } // end of dynamic evaluation of TextI1.x

    public boolean _method_for_TextI1_visible() {
        return ns==np;
    } // end of dynamic evaluation of TextI1.visible

	
//	method callbacks (EasyJava)
    public void _method_for_SliderV_dragaction() {
    	action();
    } // end of SliderV.dragAction()
     
    public void _method_for_SliderR1_dragaction() {
        action();
    } // end of SliderR1.dragAction()
  
    public void _method_for_SliderR2_dragaction() {
    	action();
    } // end of SliderR2.dragAction()
   
    public void _method_for_reset_action() {
		_reset();
    } // end of reset.action()
    
    public void _method_for_playpause_action() {
  		playpause();
    } // end of playpause.action()
     
    public void _method_for_etype_action() {
	   action(); 
    } // end of etype.action()
  
    public void _method_for_ComboBox_action() {
    	action();
    } // end of ComboBox.action()
  	     
//------------------------------------------------------------------------------------------------------
// Reset	this._model
//------------------------------------------------------------------------------------------------------
 
	public void reset() { // _model._reset
		range=200;
		xmin=-range/2; xmax=range/2;
		ymin=-range/2; ymax=range/2;
		t=0; dt=0.05; size=range/30; size2=size/2;
		zero=0;
		stroke = 2;
		l_play="play"; l_pause="pause"; l_reset="reset";
		l_init="initialize"; label=l_pause; l_step="step"; l_R="R=0.0 k ohm"; l_voltage="Voltage=0.0 V"; l_R1="R1=0.0 k ohm"; l_R2="R2=0.0 k ohm"; l_electron="electron";
 		// Order matters: each derived value uses the ones just reset above it, mirroring the field
 		// initializers.
 		n=100; n2=n/4; n3=n2/2;
 		d=2*size; d2=2*d;
 		x1=-n2/2*size-d; x2=x1+n2*size;
 		y1=-n2/2*size; y2=y1+n2*size;
 		xa=x1+d2; xb=x2-d2; xc=x2+d2;
 		ya=y1+d2; yb=y2-d2;
	lxp = new double[]{x1,x1,x2,x2};
	lyp = new double[]{-size,y1,y1,ya};
	lyp2 = new double[]{size,y2,y2,yb};
 	L=2*((x2-x1)+(y2-y1)); d3=L/n;
 	// Arrays are reallocated to np, so any change to geometry that alters np must happen before
 	// these allocations.
 	np=n+(4+4+(int)((yb-ya)/size));
 	ns=n;
	xdir = new double[np]; for(int i = 0; i < np; i++) xdir[i]=0.0;
	ydir = new double[np]; for(int i = 0; i < np; i++) ydir[i]=0.0;
	x = new double[np]; for(int i = 0; i < np; i++) x[i]=0.0;
	y = new double[np]; for(int i = 0; i < np; i++) y[i]=0.0;
	xp = new double[np]; for(int i = 0; i < np; i++) xp[i]=0.0;
	yp = new double[np]; for(int i = 0; i < np; i++) yp[i]=0.0;
	dd=0; v=-size; v1=0; v2=0; dd1=0; dd2=0;
	Vmax=10; V=Vmax; R1=1; R2=4; R=2;
	I=V/R; I1=5; I2=0;
	etype=true;
	typeid=0;
	red=new Color(255,0,0); blue=new Color(0,0,255); green=new Color(0,255,0);
	modestr="R1;R1+R2;R1//R2"; mode="R1";
 	xr1=x2; xr2=x2; viewr2=false; yr2=ya; dxr2=zero; dyr2=yb-ya; wr2=size*2.6; hr2=dyr2;
 	xr22=0; yr22=0;
 	r1=0; r2=0;
 	i2=0;
 	v_R1=""; v_R2=""; v_V=""; v_I=""; v_I1=""; v_I2="";
 		
	} // method: _reset

//------------------------------------------------------------------------------------------------------
// Initialize	this._model
//------------------------------------------------------------------------------------------------------
 
	public void initialize() { // _model._initialize
		// Call customized initialization
		this._initialization1();
	} // method: _initialize

//------------------------------------------------------------------------------------------------------
// Evolution	this._model
//------------------------------------------------------------------------------------------------------
 
	public synchronized void step() { // _model._evolution
		// Call customized evolution
		this._evolution1();
	} // method: _evolution

//------------------------------------------------------------------------------------------------------
// Constraints	this._model
//------------------------------------------------------------------------------------------------------
 
	public void update() { // _model._constraints
		// Call customized constraints simulation
		this._constraints1();
	} // method: _constraints


} // End of class dallevo_2
