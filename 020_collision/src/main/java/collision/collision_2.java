package collision;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

/**
 * Physics model of two bodies on a line that push apart through a spring-like force while closer
 * than L. It also forwards the control calls (play, pause, reset, file I/O, messages) to the
 * collisionSimulation it creates. The public fields are the shared state that the view, the ODE
 * solver and the constraint pass all read and write.
 */
public class collision_2
			implements Model, ExternalClient
		{

			  // ----------------------------
			  // Simulations
			  // ----------------------------

			  public collisionSimulation _simulation = null;
			  public collisionView _view = null;
			  public collision_2 _model = this;

			  // ----------------------------
			  // Constructor
			  // ----------------------------

			  public static void main (String[] command) { new collision_2(command); }

			  public collision_2 (String[] command) { this(null,null,null,null,command); }

			  public collision_2 (String simulationPath, Frame desktop,URL codebase, LauncherApplet applet, String[] command)
			  {
			       __theArguments = command;
			       __theApplet = applet;
			       // set decimal point to English
			       java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance ();
			       if (numberFormat instanceof java.text.DecimalFormat) {
			            java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols ();
			            symbols.setDecimalSeparator ('.');
			       }
		
			       // The simulation is built with this model, and the view is taken from it
			       // afterwards, so _view stays null until the simulation has created its view.
			       _simulation = new collisionSimulation(this,simulationPath, desktop,codebase);
			       _view = (collisionView) _simulation.getView();
			  }

			  public View getView() { return _view; }

			  public Simulation getSimulation() { return _simulation; }

			  // ----------------------------
			  // EJS methods
			  // ----------------------------

			  private String[] __theArguments = null; // The command line arguments
			  private LauncherApplet __theApplet = null;

			  public LauncherApplet _getApplet () { return __theApplet;}

			  public void _play() {    _simulation.play(); }

			  public void _pause() { _simulation.pause(); }

			  public void _step() { _simulation.step(); }

			  public void _setFPS(int fps) {  _simulation.setFPS(fps); }

			  public void _setDelay(int d) {  _simulation.setDelay(d); }

			  /**
			   * Clears the external apps, then resets the simulation, then calls the optional
			   * __initMethod with this model, so a hook set in __initMethod sees freshly reset
			   * variables.
			   */
			  public void _reset() {    _external.reset();    _simulation.reset();   if (__initMethod != null) __initMethod.invoke(0,this); }

			  /**
			   * Unlike _reset, this skips __initMethod and leaves the simulation to call the
			   * model's initialize().
			   */
			  public void _initialize() {    _external.reset();    _simulation.initialize(); }

			  public void _alert(String comp,String title,String msg) {
			         // With a view, the dialog is placed over the named view element; without one
			         // it falls back to the simulation's parent component.
			         if (_view != null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(comp),msg,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
			         else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),msg,title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
			  }

			  public void _print(String msg) { if (_view != null) _view.print(msg); else System.out.print(msg); }

			  public void _println(String msg) { if (_view != null) _view.println(msg); else System.out.println(msg); }

			  public void _println() { if (_view != null) _view.println(); else System.out.println(); }

			  public void _clearMessages() { if (_view != null) _view.clearMessages(); }

			  public String _format(double value,String pattern) { return  new DecimalFormat(pattern).format(value);}

			  /**
			   * An applet's parameters take precedence over the command line. Otherwise the value
			   * is the word after "-par": for {"-mode","fast"}, _getParameter("mode") returns
			   * "fast". A trailing "-mode" with nothing after it, or a null argument array, gives
			   * null.
			   */
			  public String _getParameter(String par){
			         if(__theApplet!=null) return __theApplet.getParameter(par);
			         else if (__theArguments==null) return null;
			         for (int i=0;i<__theArguments.length;i++) if(__theArguments[i].equals("-"+par) && i+1<__theArguments.length) return __theArguments[i+1];
			         return null;
			  }

			  public String[] _getArguments() { return __theArguments;  }

			  public boolean _isPlaying (){ return _simulation.isPlaying(); }

			  public boolean _isPaused () { return _simulation.isPaused(); }

			  public boolean _isApplet() { return (__theApplet!=null); }

			  public void _setParentComponent(String comp) { _simulation.setParentComponent(comp);  }

			  public boolean _saveImage(String fileName,String elementName) {return _simulation.saveImage(fileName,elementName);}

			  public boolean _saveState(String fileName) {   return _simulation.saveState(fileName);  }

			  public boolean _saveVariables(String fileName,String varNames){ return _simulation.saveVariables(fileName,varNames); }

			  public boolean _saveVariables(String fileName,ArrayList varNames){ return _simulation.saveVariables(fileName,varNames); }

			  public boolean _saveText(String fileName,String text) { return _simulation.saveText(fileName,text); }

			  public boolean _saveText(String fileName,StringBuffer text) { return _simulation.saveText(fileName,text); }

			  public boolean _readState(String fileName) {   return _simulation.readState(fileName);  }

			  public boolean _readVariables(String fileName,String varNames){ return _simulation.readVariables(fileName,(URL) null,varNames); }

			  public boolean _readVariables(String fileName,ArrayList varNames) {  return _simulation.readVariables(fileName,(URL) null,varNames);  }

			  public String _readText(String fileName) {   return _simulation.readText(fileName);  }

			  public boolean _setVariables(String name,String unit,String value) {   return _simulation.setVariables(name,unit,value);  }
			  public boolean _setVariables(String statements) {   return _simulation.setVariables(statements);  }

			  public String _getVariables(String varNames) {   return _simulation.getVariable(varNames);  }

			  public void _clearView(){ if (_view!=null) _view.initialize();}

			  public void _resetView(){ if (_view!=null) {_view.reset();_view.initialize();}}

			  /**
			   * Stops the external apps before the view shuts down.
			   */
			  public void _onExit() { _external.quit(); _view.onExit();}

			  public String _externalInitCommand(String id){
			  		StringBuffer inits = new StringBuffer();
			  		return inits.toString();
			 }

			  public synchronized void _externalSetValues(boolean next, ExternalApp externalApp) {
			  }

			  public synchronized void _externalGetValues(boolean next, ExternalApp externalApp) {
			  }
			  public MethodWithOneParameter __initMethod = null;

			private ExternalAppsHandler _external = new ExternalAppsHandler("collision.jar",this);

			/**
			 * Java runs field initializers in order, so every field below that uses range, size or
			 * L sees the values set above it. reset() repeats the same sequence.
			 */
			public double  range = 200;
			
			public double  xmin = -range;
			
			public double  xmax = range;
			
			public double  ymin = -range/8;
			
			public double  ymax = range/8;
			
			public double  t = 0;
			
			public double  dt = 0.05;
			
			/**
			 * With range 200: size = 40, sizeh = 10, L = 40, ymin = -25, vmax = 100.
			 */
			public double  size = range/5;
			
			public double  sizeh = size/4;
			
			public double  zero = 0.0;
			
			public int  np = 200;
			
			public double  x1 = xmin/2;
			
			public double  vx1 = range/10;
			
			public double  x2 = xmax/2;
			
			/**
			 * Body 2 starts at twice body 1's speed and moves the other way: vx1 = 20 gives vx2 =
			 * -40.
			 */
			public double  vx2 = -vx1*2;
			
			public double  L = range/5;
			
			public double  L2 = L/2;
			
			public double  sx = -L/2;
			
			public double  sl = L;
			
			/**
			 * Spring constant used by getA.
			 */
			public double  k = 11.42074;
			
			public double  m1 = 1.0;
			
			public double  m2 = 1.0;
			
			public double  vmax = range/2;
			
			/**
			 * Set by _constraints1 while the gap between the bodies is below L.
			 */
			public boolean  views = false;
			
			public String  l_play = "play";
			
			public String  l_pause = "pause";
			
			public String  l_reset = "reset";
			
			public String  l_init = "initialize";
			
			/**
			 * Compared by reference in playpause, so it must always hold the same String object as
			 * l_play or l_pause.
			 */
			public String  label = "play";
			
			public String  l_mv = "momentum";
			
			public String  l_mv2 = "kinetic energy";
			
			public String  l_t = "t(s)";
			
			public String  l_step = "step";
			
			public double  w1 = size;
			
			public double  w2 = size;
			
			public double  stroke = 3;

		  /**
		   * Custom Initialization
		   */
		  public void _initialization1() {

          // Only positions and time return to their start values. Velocities, masses and L keep
          // whatever they have, e.g. x1 = -100 and x2 = 100 with range 200.
          x1 = xmin/2;
          x2 = xmax/2;
          t = 0;
      }



		  /**
		   * Integrates the state vector (x1, x2, vx1, vx2, t) with RK4, copying model fields in
		   * through getState and results back out in step. The index order must be the same in
		   * getState, step and getRate.
		   */
		  private class _ODE_evolution1 implements ODE {
			     private RK4 __solver = null;
		 		  private double[] __state = null;

		     {
			        // The state array is allocated before the RK4 solver is built around this ODE.
			        initArrays();
			        __solver = new RK4(this);
			        // The initial step size is dt at creation time.
			        __solver.initialize(dt);
			 }

			 /**
			  * Initialize the temporary arrays
			  */
			     private void initArrays() {
			       __state = new double[5];

			     }

			     
			     /**
		  * Advance one step in the evolution
		  */
		     void step() {
		       // Re-reads dt on each step, so a changed dt takes effect without recreating the
		       // solver.
		       __solver.setStepSize(dt);
			      __solver.step();

		       /*
		        * Update the state variables
		        */
		       int k = 0;
			      // Copies the integrated values back into the model fields that the view and
			      // _constraints1 read.
			      x1 = __state[k++];

			      x2 = __state[k++];

			      vx1 = __state[k++];

			      vx2 = __state[k++];


			      t = __state[k++];

			 }

			 /**
			  * Get the array with the state variables
			  * @return The array with the state variables
			  */
			     public double[] getState() {
			       int k = 0;
			       // Insert the values into the array
			         __state[k++] = x1;
			         __state[k++] = x2;
			         __state[k++] = vx1;
			         __state[k++] = vx2;
			         __state[k++] = t;
			       return __state;
			     }

			     public void getRate(double[] state,double[] rate) {
			         int k = 0;
			         /*
			          * Conversion from a vector into the variables
			          */

			        _x1 = state[k++];

			        _x2 = state[k++];

			        _vx1 = state[k++];

			        _vx2 = state[k++];

			          	_t = state[k++];


			         k = 0;



			         // Assignment of the rates
			         rate[k++] = _ODE_evolution1_1(_x1,_x2,_vx1,_vx2,_t);

			         rate[k++] = _ODE_evolution1_2(_x1,_x2,_vx1,_vx2,_t);

			         rate[k++] = _ODE_evolution1_3(_x1,_x2,_vx1,_vx2,_t);

			         rate[k++] = _ODE_evolution1_4(_x1,_x2,_vx1,_vx2,_t);


			         // The last rate is 1, so t grows by exactly dt per step.
			         rate[k++] = 1;

			     }

			     private double  _x1, _x2, _vx1, _vx2, _t;
		 	     private double _ODE_evolution1_1(double x1,double x2,double vx1,double vx2,double t){
			    	 return vx1;
			     }

			     private double _ODE_evolution1_2(double x1,double x2,double vx1,double vx2,double t){
			    	 return vx2;
			     }

			     private double _ODE_evolution1_3(double x1,double x2,double vx1,double vx2,double t){
			    	 // The acceleration of each body comes from getA with its own position first.
			    	 // Body 2 therefore passes x2 before x1 so the force points the other way.
			    	 return getA(x1,x2,m1);
			     }

			     private double _ODE_evolution1_4(double x1,double x2,double vx1,double vx2,double t){
			    	 return getA(x2,x1,m2);
			     }
			    }


			     private _ODE_evolution1 _ODEi_evolution1;

		  /**
		   * Custom Relaxation Calculation
		   */
		  public void _constraints1() {

          // While the gap is below L, the drawn segment starts at x1 and has the gap as its
          // length. With x1 = 0 and x2 = 30 that gives sx = 0 and sl = 30.
          if(x2-x1<L){
              sx = x1;
              sl = x2-x1;
              views = true;
          }else views = false;

          // Reaching a wall only flips the sign of the velocity. The position itself is not moved
          // back inside xmin or xmax.
          if(x1<xmin) vx1 = -vx1;
          if(x2>xmax) vx2 = -vx2;

          zero = 0;
      }

		  public void zh_tw() {

          // Replaces every label and sets label to the new l_play, so the reference comparison in
          // playpause still matches. It then reinitializes.
          l_play = "\u013d\u02dd\u00a9\u0144";
          l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
          l_reset = "\u00ad\u00ab\u0142]";
          l_pause = "\u013d\u010c\u00b0\u00b1";
          l_mv = "\u00b0\u0118\u00b6q-\u00ae\u00c9\u00b6\u02c7\u0105\u010e";
          l_mv2 = "\u00b0\u0118\u017b\u0155-\u00ae\u00c9\u00b6\u02c7\u0105\u010e";
          l_t = "\u00ae\u00c9\u00b6\u02c7(\u00ac\u00ed)";
          l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";

          label = l_play;

          _initialize();
      }

		  public void locale(String param) {
            // Any other value leaves the labels unchanged; a null param throws.
            if (param.equals("zh_tw")) zh_tw();
        }


		  public void playpause() {
            // Toggles between running and paused, and switches the button text to the opposite
            // action.
            if(label==l_play){
                label=l_pause;
                _play();
            }else{
                label=l_play;
                _pause();
            }
        }

		  /**
		   * The force is nonzero only while the bodies are closer than L, and it grows linearly
		   * with the overlap. With L = 40, k = 11.42074, m = 1, x1 = 0 and x2 = 30, the first
		   * branch gives k*(30-40) ≈ -114.2, pushing body 1 left. Called from body 2's side, the
		   * second branch gives about +114.2.
		   */
		  public double getA(double x1,double x2,double m) {
        	 if(Math.abs(x1-x2)<L) { 
           if(x1<x2) return k*(x2-x1-L)/m;
           else return k*(L-(x1-x2))/m;
        	 }else return 0;}

		  public double _method_for_Tracep1_y() {
		         // Momentum m·v, e.g. m1 = 1 and vx1 = 20 give 20.
		         return   m1*vx1;
		  }

		  public double _method_for_Tracep2_y() {
		         return   m2*vx2;
		  }

		  public double _method_for_Tracek1_y() {
		         // Kinetic energy m·v²/2, e.g. vx1 = 20 gives 200.
		         return   m1*vx1*vx1/2;
		  }

		  public double _method_for_Tracek2_y() {
		         return   m2*vx2*vx2/2;
		  }

		  public double _method_for_Slidervx1_minimum() {
		         // The slider runs symmetric around zero: -100 with vmax = 100.
		         return   -vmax;
		  }

		  public double _method_for_Slidervx2_minimum() {
		         return   -vmax;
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

		  public void _method_for_step_action() {
		          _step();
		  }



		  /**
		   * All variables are reset.
		   */
		  public void reset() {

			// Restores every field in declaration order so the derived values are recomputed from
			// range.
			range = 200;
			
			xmin = -range;
			
			xmax = range;
			
			ymin = -range/8;
			
			ymax = range/8;
			
			t = 0;
			
			dt = 0.05;
			
			size = range/5;
			
			sizeh = size/4;
			
			zero = 0.0;
			
			np = 200;
			
			x1 = xmin/2;
			
			vx1 = range/10;
			
			x2 = xmax/2;
			
			vx2 = -vx1*2;
			
			L = range/5;
			
			L2 = L/2;
			
			sx = -L/2;
			
			sl = L;
			
			k = 11.42074;
			
			m1 = 1.0;
			
			m2 = 1.0;
			
			vmax = range/2;
			
			views = false;
			
			l_play = "play";
			
			l_pause = "pause";
			
			l_reset = "reset";
			
			l_init = "initialize";
			
			label = "play";
			
			l_mv = "momentum";
			
			l_mv2 = "kinetic energy";
			
			l_t = "t(s)";
			
			l_step = "step";
			
			w1 = size;
			
			w2 = size;
			
			stroke = 3;

			   // instantiate the evolution
			     _ODEi_evolution1 = new _ODE_evolution1();


		  }

		  /**
		    * Initialize. This is similar to creating a new Model
		   */
		  public void initialize() {

			_initialization1();


		  }

		  /**
		    * Executes one step in the evolution.
		   */
		  synchronized public void step() {

			// Synchronized on the model, so a step runs to completion before another synchronized
			// model call starts.
			_ODEi_evolution1.step();



		  }

		  /**
		   * Update the state variables.
		   */
		  public void update() {

			// Runs after each change to apply the wall reflections and refresh the drawn gap.
			_constraints1();


		  }

}
