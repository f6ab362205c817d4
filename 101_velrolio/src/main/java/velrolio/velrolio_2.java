package velrolio;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

/**
 * velrolio_2 is an EJS simulation
 */

public class velrolio_2 implements Model, ExternalClient {

//-------------------------------------------------
// T H E   S I M U L A T I O N   C L A S S E S
//-------------------------------------------------

/** The simulation class. */
 public velrolioSimulation _simulation = null;

/** The view class. */
 public velrolioView _view = null;

/** The model class. */
 public velrolio_2 _model = this;

/** The main method. */
 public static void main(String[] args) {
   new velrolio_2(args);
 }

/** The class constructor. */
private String[] __theArguments = null;
  public velrolio_2(String[] args) {
   this(null,null,null,null,args);
 }

//-------------------------------------------------
// AN APPLET CONSTRUCTOR
//-------------------------------------------------
 
 static LauncherApplet __theMainApplet = null;

/** A constructor for applets or other divisions on the page. */
 private LauncherApplet __theApplet = null;
  public velrolio_2(String _name, Frame _frame, URL codeBase, LauncherApplet _applet, String[] args)
 {
  __theArguments = args;
  __theApplet = _applet;
  // intended to make '.' the decimal separator
  NumberFormat _format = NumberFormat.getInstance();
  if (_format instanceof DecimalFormat) {
    DecimalFormat _myformat = (DecimalFormat)_format; 
    _myformat.getDecimalFormatSymbols().setDecimalSeparator('.');
  }
  _simulation = new velrolioSimulation(this,_name,_frame,codeBase);
  _view = (velrolioView) _simulation.getView();
 }

/**
 * Gets the view.
 * @return the view
 */
 public View getView() {return _view;}

/**
 * Gets the simulation.
 * @return the simulation
 */
 public Simulation getSimulation() {return _simulation;}

/**
 * Gets the applet.
 * @return the applet
 */
 public LauncherApplet _getApplet() {return __theApplet;}
 
 public void _play() {_simulation.play();}
 public void _pause() {_simulation.pause();}
 public void _step() {_simulation.step();}
 public void _setFPS(int fps) {_simulation.setFPS(fps);}
 public void _setDelay(int delay) {_simulation.setDelay(delay);}
 /**
  * The init method, if any, runs after the reset so it sees the fresh state.
  */
 public void _reset() {_external.reset();_simulation.reset(); if(__initMethod!=null) {__initMethod.invoke(0,this);}}
 public void _initialize() {_external.reset();_simulation.initialize();}

  public void _alert(String _anchor,String _title, String _msg) {
    if (_view!=null) {
      JOptionPane.showMessageDialog(_view.getVisual(_anchor),
                                                        _msg, _title, JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), _msg, _title,JOptionPane.INFORMATION_MESSAGE);
    }
  }
  public void _print(String _msg) {
    if (_view!=null) {
      _view.print(_msg);
    } else {
      System.out.print(_msg);
    }
  }
  public void _println(String _msg) {
    if (_view!=null) {
      _view.println(_msg);
    } else {
      System.out.println(_msg);
    }
  }
  public void _println() {
    if (_view!=null) {
      _view.println();
    } else {
      System.out.println();
    }
  }
  public void _clearMessages() { if(_view!=null)  _view.clearMessages(); }
  public String _format(double _x,String _fmt) {
    return new java.text.DecimalFormat(_fmt).format(_x);
  }
  public String _getParameter(String _name) {
    if (__theApplet!=null) { // applet
      return __theApplet.getParameter(_name);
    }
    if (__theArguments==null) return null; // no arguments were defined
    for (int _i=0;_i<__theArguments.length;_i++) {
      // Options are read as "-name value" pairs; a flag that comes last with no value gives null.
      if (__theArguments[_i].equals("-"+_name)) {
        if (_i+1<__theArguments.length) {
          return __theArguments[_i+1];
        }
        break;
      }
    }
    return null;
  }

  /** Returns the arguments passed into the program in the command line. */
  public String[] _getArguments() { return __theArguments; }
  /** Return value for variable isPlaying. */
  public boolean _isPlaying() {return _simulation.isPlaying();}
  /** Return value for variable isPaused. */
  public boolean _isPaused() {return _simulation.isPaused();}
  /** Return value for variable isApplet. */
  public boolean _isApplet() {return (__theApplet!=null);}
  /** Sets the value of the parent pathname. */
  public void _setParentComponent(String path) {_simulation.setParentComponent(path);}
  /** Saves an image of the given element to a file. */
  public boolean _saveImage(String fileName,String elementName) {return _simulation.saveImage(fileName,elementName);}
  /** Sets the path to save current state. */
  public boolean _saveState(String savePath) { return _simulation.saveState(savePath); }
  /** Sets the path and variables to save. */
  public boolean _saveVariables(String savePath,String varNames) {
      return _simulation.saveVariables(savePath,varNames);
   }
  /** Sets the path and variables to save. */
  public boolean _saveVariables(String savePath,ArrayList varNames) {
      return _simulation.saveVariables(savePath, varNames);
   }
  /** Saves a text to a file. */
  public boolean _saveText(String savePath, String text) {
      return _simulation.saveText(savePath,text);
   }
  /** Sets the path to save a StringBuffer. */
  public boolean _saveText(String savePath, StringBuffer sb) {
      return _simulation.saveText(savePath,sb);
   }
  /** Sets the path to restore current state. */
  public boolean _readState(String savePath) { return _simulation.readState(savePath); }
  /** Sets the path and variables to restore. */
  public boolean _readVariables(String savePath,String varNames) {
      return _simulation.readVariables(savePath,(java.net.URL) null,varNames);
   }
  /** Sets the path and variables to restore. */
  public boolean _readVariables(String savePath, ArrayList varNames) {
    return  _simulation.readVariables(savePath,(java.net.URL) null,varNames);
   }
  /** Reads a text from a file. */
  public String _readText(String savePath) {
    return _simulation.readText(savePath); 
   }
  /** Sets variables from a text. */
  public boolean _setVariables(String modelName,String inputText,String savedVar) {
    return _simulation.setVariables(modelName,inputText,savedVar);
   }
  /** Sets variables from assignments: 'name'= value; 'name1' = value1; .... */
  public boolean _setVariables(String assignments) {
    return _simulation.setVariables(assignments);
   }
  /** Returns a variable. */
  public String _getVariables(String variable) {
    return _simulation.getVariable(variable);
   }
/** Clears the view */
   public void _clearView() { if(_view!=null) _view.initialize(); }
/** Resets the view */
   public void _resetView() { if(_view!=null) { _view.reset(); _view.initialize(); } }

/** Override this method to perform some actions before the application exits. Remember to call super._onExit(). */
   public void _onExit() { _external.quit(); _view.onExit(); }

/** Resets the IC to the initial state */
   public void _resetSolvers() { _ODEi_evolution1.resetSolver(); _external.resetIC();}
/** Resets the IC to the initial state */
   public void _resetIC() { _resetSolvers(); }
/** Override this to change initialization commands sent to external simulations */

  public String _externalInitCommand(String _datasetName) {
    StringBuffer _externalCommand = new StringBuffer();
      return _externalCommand.toString();
  }
/** Override this to set values into external simulations */
  public synchronized void _externalSetValues(boolean init, ExternalApp external) { }
/** Override this to get values from external simulations without perform any step */
  public synchronized void _externalGetValues(boolean init, ExternalApp external) { }
/** Override this to get values from external simulations perform update afterwards */
  public synchronized void _externalGetValuesAndUpdate(boolean init, ExternalApp external) {
    _externalGetValues(init, external); _simulation.update();
  }
//-------------------------------------------------
// U S E R  P R O G R A M
//-------------------------------------------------

 public MethodWithOneParameter __initMethod = null;

 private ExternalAppsHandler _external = new ExternalAppsHandler(this);

    // ****** User code begins here ******

// define range
	public double range=200.0; 
	public double xmin=-range/2, xmax=range/2; 
 	 public double ymin=-range/2, ymax=range/2; 
 	 public double zmin=-range/2, zmax=range/2; 
 	 public double t=0; 
 	 public double dt=0.05; 
 	 public double size=range/40.0; 

// define menu
	 public String label="play"; 
 	 public double zero=0; 
 	 public String l_play="play"; 
 	 public String l_pause="pause"; 
 	 public String l_reset="reset"; 
 	 public String l_init="initialize"; 

// define the line
	 public int n=360; 
	 public int n2=n/2; 
 	 public double[] xn; 
 	 public double[] yn; 
 	 public double[] zn;
	 public double[] cta; 
 	 public double omega=0; 
 	 /**
 	  * n-1 divisions, so the first and last points of the line land one full turn apart.
 	  */
 	 public double dc=2*Math.PI/(n-1); 
	public int np=25; 
 	 public double[][][][] b; 
	public double z=0; 
 	 public double[] vx; 
 	 public double[] vz; 
 	 public double T=2;	// move time to create trajectory
 	 public double T2=T*5;	// time for recover shape   
 	 public double R=55.555;	// radius of the circle 
 	 public double[][] psi; 

 	public double scale=0.7; 
 	 public boolean showdialog=false; 

 // define line width
 	public double stroke=2; 

 	public void _initialization1() { 
 	
 		setcoil(); 
 		t=0; 
 		omega=0; 
 	
 	
 		//define magnetic field
 		double dx,dy,dz; 
 		int i,j;
 		// np-1 gaps put the grid edges exactly on xmin and xmax; with range 200 and np 25 the
 		// spacing is about 8.33.
 		dx=(range)/(np-1);
 		dy=(range)/(np-1); 
 		dz=(range)/(np-1); 
 		
 		for(i=0; i<np; i++){
 			for(j=0; j<np; j++){

 				b[i][j][0][0] = xmin+dx*i; 
	 		 	b[i][j][0][1] = ymin+dy*j; 
				
 			}

 		}
 		 
 		 
 		showdialog= false; 
 		
 		
 	}

 	private class _ODE_evolution1 implements ODE {
 		private EulerRichardson __solver = null;
 		private double[] __state = null;
 		
 		
 		private double[] _xn;
 		private double[] _zn;
 		private double[] _cta;

 		private double _t;
 		_ODE_evolution1(){
 			initArrays();
 			resetSolver();
 		}

 		private void initArrays(){
 			// State layout is xn, then zn, then cta, then one slot for t; step and getRate pack
 			// and unpack in this same order, so any change must be made in all three.
 			__state = new double[1+xn.length+zn.length+cta.length];

 			_xn = new double[xn.length];
 			_zn = new double[zn.length];
 			_cta = new double[cta.length];

 			if (__solver!=null) resetSolver();
 		}
 		private void checkArrays(){
 			if(xn.length != _xn.length){
 				initArrays();
 				return;
 			}
 			if(zn.length != _zn.length){
 				initArrays();
 				return;
 			}
 			if(cta.length != _cta.length){
 				initArrays();
 				return;
 			}

 
 		}
 		void resetSolver() {
 			int i=0, j;
 			for (j=0; j<xn.length;j++) __state[i++] = xn[j];
 			
 			for (j=0; j<zn.length;j++) __state[i++] = zn[j];
 			for (j=0; j<cta.length;j++) __state[i++] = cta[j];
 	
 			__state[i++] = t;
 			__solver = new EulerRichardson(this);
 			__solver.initialize(dt);
 		}
 		void step() {
 			// Rebuilds the buffers when reset gives xn, zn or cta a new length, so the state array
 			// always matches the model arrays before packing.
 			checkArrays();
 			__solver.setStepSize(dt);
 			int i=0, j;
 			for (j=0; j<xn.length;j++) __state[i++] = xn[j];
 			
 			for (j=0; j<zn.length;j++) __state[i++] = zn[j];
 			for (j=0; j<cta.length;j++) __state[i++] = cta[j];
 			
 			__state[i++] = t;
 			__solver.step();
 			i=0;
 			for (j=0; j<xn.length;j++) xn[j] = __state[i++];
 			
 			for (j=0; j<zn.length;j++) zn[j] = __state[i++];
 			for (j=0; j<cta.length;j++) cta[j] = __state[i++];
 			
 			// t is read back from the solver so that the constraints see the advanced time.
 			t = __state[i++];
 		}
 		public double[] getState() {
 			return __state;
 		}
 		public void getRate(double[] state, double[] rate) {
 			int i=0, j;
 			for (j=0; j<xn.length;j++) _xn[j] = state[i++];
 			
 			for (j=0; j<zn.length;j++) _zn[j] = state[i++];
 			for (j=0; j<cta.length;j++) _cta[j] = state[i++];
 			
 			_t = state[i++];
 			i=0;
 			// Each point of the line moves at its own fixed velocity vx and vz, independent of
 			// position and time.
 			for (j=0; j<xn.length;j++) rate[i++] = _ODE_evolution1_1(j,_xn,_zn,_cta,_t);
 			
 			for (j=0; j<zn.length;j++) rate[i++] = _ODE_evolution1_2(j,_xn,_zn,_cta,_t);
 			// Every angle in cta turns at the common rate omega, which stays zero until the first
 			// phase ends.
 			for (j=0; j<cta.length;j++) rate[i++] = _ODE_evolution1_3(j,_xn,_zn,_cta,_t);
 			
 			// Time is integrated as a state variable with rate 1, so the solver advances t by the
 			// step size.
 			rate[i++] = 1.0;
 		}
 		
 		private double _ODE_evolution1_1(int i,double[] _xn,double[] _zn,double[] _cta,double _t) {
 			return vx[i];
		}
 		
 		private double _ODE_evolution1_2(int i,double[] _xn,double[] _zn,double[] _cta,double _t) {
 			return vz[i];
		}
 		
 		private double _ODE_evolution1_3(int i,double[] _xn,double[] _zn,double[] _cta,double _t) {
 			return omega;
		}
 		
 		
 		 
 	}
 	private _ODE_evolution1 _ODEi_evolution1;

public void _constraints1() {
			 zero=0; 
			
				 if (_isPlaying()){ 
						// Phase change: after T time units with omega still zero, the
						// straight-line motion stops, omega is set to one turn per T and the run
						// pauses once.
						if(omega==0 && t>=T){ 
							int i; 
							// Velocities are cleared so the points stop moving along their
							// straight paths.
							for(i=0;i<n;i++) vx[i]=(vz[i]=0); 
							omega=2*Math.PI/(T); 
							playpause(); 
						 
						showdialog=true; 
						} else if(t>=T2){
							playpause(); 

						} else if(t>T){
							calShape();
						}
					} else {
						// While paused past T2 the frozen shape is redrawn, so a reset or slider
						// change still shows it.
						if(t>T2) calShape(); 
					} 
				 
				// recalculate the field
				updateaction(); 
			 }

	public void playpause(){
		// Compares by reference; this works because label is only ever assigned from l_play or
		// l_pause.
		if(label==l_play){ 
			label=l_pause; 
			_play(); 
		} else { 
			label=l_play; 
			_pause(); 
		} 
	}

	 	double xs,ys,zs; 
	double d=range/np;
 	 public void updateaction(){ 
 	 	// clear b
	 	int i,j;
		for(i=0; i<np; i++){
 			for(j=0; j<np; j++){
				b[i][j][0][2] = z; 
 				// Vector and magnitude slots are cleared before the field is recomputed; slots 0
 				// to 2 hold the grid point, 3 to 5 the field vector and 6 the magnitude.
 				b[i][j][0][3] = (b[i][j][0][4] = (b[i][j][0][5] = 0)); 
 				
 			}
 		}
 		// calculate B and angle psi
		double minpsi,maxpsi; 
		minpsi=(maxpsi=0); 
		for(i=0; i<np; i++){
 			for(j=0; j<np; j++){
 				calBfield(b[i][j][0][0],b[i][j][0][1],b[i][j][0][2]); 
				b[i][j][0][3]=bx; 
				b[i][j][0][4]=by; 
				b[i][j][0][5]=bz; 
				psi[i][j]=calPsi(b[i][j][0][0],b[i][j][0][1],b[i][j][0][2]); 
			
 			}
 		} 
 		// This local scale hides the field of the same name and is not used afterwards.
 		double scale=zmax/minpsi; 
 		// normalize the arrow
 		for(i=0; i<np; i++){
 			for(j=0; j<np; j++){
 				bx =b[i][j][0][3];
 				by =b[i][j][0][4];
 				bz =b[i][j][0][5];
 				// Scales every arrow to length d, which is range/np, so 200/25 gives 8; the raw
 				// magnitude is kept in slot 6.
 				b2=Math.sqrt(bx*bx+by*by+bz*bz); 
 				// normalize and update
 				b[i][j][0][3]=bx *d/b2;
 				b[i][j][0][4]=by *d/b2;
 				b[i][j][0][5]=bz *d/b2;
 				b[i][j][0][6]=b2;
			
 			}
 		} 
			
 	}

	
 	 double bx,by,bz; 
	double dx,dy,dz; 
 	void calBfield(double px,double py,double pz){
 		bz=(by=(bx=0)); 
		int i;

 		// Sums segment contributions along the line: cross product of the segment with the offset
 		// from its start, over r cubed; the physical constant is left out because only directions
 		// and relative size are drawn.
 		for(i=1; i<n; i++){
 				
 					dx=xn[i]-xn[i-1]; 
 					dy=yn[i]-yn[i-1]; 
 					dz=zn[i]-zn[i-1]; 
 					xs=px-xn[i-1]; 
 					ys=py-yn[i-1]; 
 					zs=pz-zn[i-1]; 
 					r=Math.sqrt(xs*xs+ys*ys+zs*zs); 
 					r3=r*r*r; 
 					bz+=(dx*ys-dy*xs)/r3;

 					bx+=(dy*zs-dz*ys)/r3;

 					by+=(dz*xs-zs*dx)/r3;
 					
 			
 		}
 	}
double r,r3,b2; 

public double calPsi(double px,double py,double pz){
	
		int i;
		double psi=0; 
		for(i=1; i<n; i++){
				xs=px-xn[i-1]; 
				ys=py-yn[i-1]; 
				zs=pz-zn[i-1]; 	
				dz=zn[i]-zn[i-1]; 
				r=Math.sqrt(xs*xs+ys*ys+zs*zs);
				double rho=Math.sqrt(xn[i-1]*xn[i-1]+yn[i-1]*yn[i-1]);
				// Segments closer than size, which is range/40 or 5, are skipped so the sum does
				// not blow up near the wire.
				if (r>size) {// avoid singularity near the wire 
					psi+=rho/r;
				}  
			}
		return psi;
}


 	 double c; 
 	
 	public void calShape(){
 				dy=size*2; 
 			
 				 int i; 
 				 for(i=0;i<n;i++){ 
			 		if(t<T2){
			 			// The line winds up over time: with T = 2 the angle spread doubles every
			 			// time unit, and it is held at its value for T2 once t reaches T2.
			 			c=(i-n2)*dc* t*2/T; 
			 		} else {
			 			c=(i-n2)*dc* T2*2/T;
			 		}

 					// The line lies on a circle of radius R in the x-z plane, with y rising
 					// linearly in the angle so the turns are spread apart by dy, which is 2*size.
 					xn[i]=R*Math.cos(c); 
 					zn[i]=R*Math.sin(c); 

 					 
 					// One full turn, c = 2*PI, raises y by dy.
 					yn[i]=(c/Math.PI)/2*dy; 
					
				 } 
				 }

	public void zh_tw(){

		// Traditional Chinese Locale
		l_play="\u013d\u02dd\u00a9\u0144"; 
		l_reset="\u00ad\u00ab\u0142]"; 
		l_pause="\u013d\u010c\u00b0\u00b1"; 
		l_init="\u015e\u011b\u00a9l\u00a4\u0106"; 
		label=l_play; 
		_initialize(); 
}

public void locale(String lang){

		if(lang.equals("zh_tw")){
			zh_tw();
		}
}

	public void setcoil(){
				int i; 
				// Points are spaced evenly down the z axis at the cell midpoints; with range 200
				// and n = 360, dz is about 0.556.
				dz=(zmax-zmin)/n; 
 				 for(i=0;i<n;i++){ 
 				  	xn[i]=0; 
 				  	yn[i]=0; 
 				  	zn[i]=zmax-dz*(i+0.5); 
					 // Chosen so each point moves in a straight line from the axis to angle i*dc
					 // on the circle of radius R in exactly T time units.
					 vx[i]=(R*Math.cos(i*dc)-xn[i])/T; 
				   	 vz[i]=(R*Math.sin(i*dc)-zn[i])/T; 
				  	} 

			} 

	 	public void _method_for_Sliderz_dragaction() { 
 		updateaction();
 }

 	public void _method_for_reset_action() { 
 		_reset();
 }


 	public void _method_for_initialize_action() { 
 		_initialize();
 }

 	public void _method_for_playpause_action() { 
 		playpause(); 
 }

 	public double _method_for_SliderR_minimum() { 
 		// The radius slider cannot go below one tenth of the half range, 10 with range 200.
 		return xmax/10;
 }

 	public double _method_for_DrawingPanel3D_minimumX() { 
 		return scale*xmin;
 }

 	public double _method_for_DrawingPanel3D_maximumX() { 
 		return scale*xmax;
 }

 	public double _method_for_DrawingPanel3D_minimumY() { 
 		return scale*ymin;
 }

 	public double _method_for_DrawingPanel3D_maximumY() { 
 		return scale*ymax;
 }

 	public double _method_for_DrawingPanel3D_minimumZ() { 
 		return scale*zmin;
 }

 	public double _method_for_DrawingPanel3D_maximumZ() { 
 		return scale*zmax;
 }

 	public double _method_for_ArrowI_x() { 
 		// Places the current arrow one step before the line start, pointing along the first
 		// segment and five segments long.
 		return (6*xn[0]-5*xn[1]);
 }

 	public double _method_for_ArrowI_y() { 
 		return (6*yn[0]-5*yn[1]);
 }

 	public double _method_for_ArrowI_z() { 
 		return (6*zn[0]-5*zn[1]);
 }

 	public double _method_for_ArrowI_sizex() { 
 		return 5*xn[1]-5*xn[0]; 
 }

 	public double _method_for_ArrowI_sizey() { 
 		return 5*yn[1]-5*yn[0]; 
 }

 	public double _method_for_ArrowI_sizez() { 
 		return 5*zn[1]-5*zn[0]; 
 }

 	public double _method_for_ArrowI_stroke() { 
 		return 1.5*stroke; 
 }







    // ****** User code ends here ******

//-------------------------------------------------
// M O D E L   M E T H O D S
//-------------------------------------------------

 public synchronized void reset() { 
  
  // ****** Variable declarations ******

	range=200.0; 
	
	xmin=-range/2; xmax=range/2; 
 	 ymin=-range/2; ymax=range/2; 
 	 zmin=-range/2; zmax=range/2; 
 	 t=0; 
 	 dt=0.05; 
 	 size=range/40.0; 
	
	label="play"; 
 	 zero=0; 
 	 l_play="play"; 
 	 l_pause="pause"; 
 	 l_reset="reset"; 
 	 l_init="initialize"; 
	
	n=360; 
	
	n2=(n/2); 
 	 xn=new double[n]; 
 	 for(int _i=0;_i<n;_i++) xn[_i] = 0; 
 	 yn=new double[n]; 
 	 for(int _i=0;_i<n;_i++) yn[_i] = 0; 
 	 zn=new double[n]; 
 	 for(int _i=0;_i<n;_i++) zn[_i] = 0; 
 	 cta=new double[n]; 
 	 for(int _i=0;_i<n;_i++) cta[_i] = 0; 
 	 omega=0; 
 	 dc=2*Math.PI/(n-1); 
	
	np=25; 
 	b=new double[np][np][1][7]; 
 	for(int _i=0;_i<np;_i++) 
		for(int _j=0;_j<np;_j++) 
			for(int _k=0;_k<1;_k++) 
				for(int _l=0;_l<7;_l++) b[_i][_j][_k][_l] = 0; 
	z=0; 
	
	vx=new double[n]; 
 	 for(int _i=0;_i<n;_i++) vx[_i] = 0; 
 	 vz=new double[n]; 
 	 for(int _i=0;_i<n;_i++) vz[_i] = 0; 
 	 T=2; 
 	 T2=T*5; 
 	 R=55.555; 
 	 psi=new double[np][np]; 
 	for(int _i=0;_i<np;_i++) 
		for(int _j=0;_j<np;_j++) psi[_i][_j] = 0; 
 	 scale=0.7; 
 	 showdialog=false; 
 
 	stroke=2; 

  
  	// The solver is rebuilt last, after all arrays exist, because its constructor sizes and fills
  	// the state from xn, zn and cta.
  	_ODEi_evolution1 = new _ODE_evolution1(); 
  
}

/** Initialize the simulation. */
 public synchronized void initialize() { 
  
  _initialization1();
  
  // Runs after the initialization so the solver restarts from the positions and velocities just
  // set.
  _resetSolvers();

}

/** Perform one computation step. */
 public synchronized void step() {  
  
  _ODEi_evolution1.step();

}

/** Updates the displayed variables. */
 public synchronized void update() { 
  
  _constraints1();

}

} // End of class velrolio_2
