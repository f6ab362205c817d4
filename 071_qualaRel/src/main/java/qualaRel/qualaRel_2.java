/*
 * Models two liquids of densities d1 and d2 in a U-shaped tube that feels a horizontal
 * acceleration a, and serves as the EJS model behind a generated simulation and view. reset
 * restores every variable to its start value, allocates the outline and grid arrays and creates
 * the ODE solver. initialize then lays out the background grid and computes the liquid shapes.
 * Each step integrates the grid's horizontal offset, and each update wraps that offset back into
 * one grid cell so the background seems to scroll. Slider drag handlers call drag to recompute the
 * liquid heights and tilts, and the _method_for_ getters feed positions and visibility to view
 * elements.
 */
package qualaRel;

import java.awt.Color;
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

public class qualaRel_2 implements Model, ExternalClient {
					public   qualaRelSimulation _simulation = null;
					public   qualaRelView _view = null;
					public   qualaRel_2 _model = this;
		
					 public static void main( String[] args) { new qualaRel_2(args);}
					  public qualaRel_2( String[] _arguments) { this(null,null,null,null,_arguments); }
					 /**
					  * Keeps the arguments and the applet before building the simulation, because
					  * _getParameter reads them, and the cast of getView to qualaRelView assumes
					  * the simulation builds a view of that class.
					  */
					 public qualaRel_2( String _name,  Frame _parentFrame, URL _htmlURL, LauncherApplet _parentApplet, String[] _theArguments) 
					 {
					 __theArguments = _theArguments;
					 __theApplet = _parentApplet;
					 // Set the number format fixing a period as decimal separator
					 final NumberFormat numberFormat = NumberFormat.getInstance();
					 if ( numberFormat instanceof DecimalFormat) {
					 	 ((DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
					 }
					 _simulation = new qualaRelSimulation(this,_name, _parentFrame, _htmlURL);
					 _view = (qualaRelView) _simulation.getView();
					 }
			

			public   View getView() { return _view; }
			
			public   Simulation getSimulation() { return _simulation; }
			
			public   LauncherApplet _getApplet() { return __theApplet; }
					 private   String[] __theArguments= null;
					 private   LauncherApplet __theApplet= null;
					 public   MethodWithOneParameter __initMethod= null;
					
			public void _play() { _simulation.play();} ;

			public void _pause() { _simulation.pause();} ;

			public void _step() { _simulation.step();} ;

			public void _setFPS(int _fps) { _simulation.setFPS(_fps);}  ;

			public void _setDelay(int _delay) { _simulation.setDelay(_delay); }  ;

			/**
			 * The external handler is reset before the simulation, and the optional init method
			 * runs last, after the model variables have been restored.
			 */
			public void _reset()  { _external.reset();_simulation.reset();
						if ( __initMethod != null) __initMethod.invoke(0,this);
						 }

			public void _initialize() {_external.reset();_simulation.initialize();}  ;

			/**
			 * When a view exists, the dialog is centred on the view element named _vName;
			 * otherwise the simulation's parent component is used.
			 */
			public void _alert(String _vName, String _title, String _message)  { 
					if ( _view != null) JOptionPane.showMessageDialog(_view.getVisual(_vName), _message, _title, JOptionPane.INFORMATION_MESSAGE);
					else  JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, JOptionPane.INFORMATION_MESSAGE);
					}

			public void _print(String _message)  { if ( _view != null) _view.print(_message);
			else System.out.print(_message);}  ; 
			
			public void _println(String _message)  { 
					if (_view != null) _view.println(_message); 
					else System.out.println(_message);
			} ; 
			
			public void _println()  { if (_view != null) _view.println(); 
			  			  else System.out.println(); } 
			  
			public void _clearMessages()  { if ( _view != null) _view.clearMessages(); } 
			
			/**
			 * _pattern is a DecimalFormat pattern, such as "0.00".
			 */
			public String _format(double _value, String _pattern)  { 
					// A fresh DecimalFormat is built on each call, so for example 3.14159 with
					// "0.00" gives "3.14".
					return new DecimalFormat(_pattern).format(_value); 
			  } 
			
			/**
			 * An applet's parameters take precedence over command-line arguments. Otherwise the
			 * arguments are scanned for "-name" followed by its value. For example,
			 * {"-locale","zh_tw"} with _pName "locale" returns "zh_tw". A flag in last place with
			 * no value after it, or no arguments at all, gives null.
			 */
			public String _getParameter(String _pName) {
					if (__theApplet!=null) return __theApplet.getParameter(_pName);
					if (__theArguments==null) return null;
					for (int i=0;i<__theArguments.length;i++) {
							if (__theArguments[i].equals("-"+_pName) && i+1<__theArguments.length) return __theArguments[i+1];
					}
					return null;
			} ;

			public String[] _getArguments()  { return __theArguments; } 
			public boolean _isPlaying()  { return _simulation.isPlaying(); } 
			public boolean _isPaused()  { return _simulation.isPaused(); } 
			public boolean _isApplet()  { return __theApplet != null; } 
			public void _setParentComponent(String _type)  
			{ _simulation.setParentComponent(_type); } 
			
			public boolean _saveImage(String _path, String _elementName)  
				{ return _simulation.saveImage(_path, _elementName); } 
				
			public boolean _saveState(String _fileName)  
				{ return _simulation.saveState(_fileName); } 
			
			public boolean _saveVariables(String _fileName, String _varNames) 
				{ return _simulation.saveVariables(_fileName, _varNames); } 
			
			public boolean _saveVariables(String _fileName, ArrayList _list) 
				{ return _simulation.saveVariables(_fileName, _list); } 
			
			public boolean _saveText(String _fileName, String _text) 
				{ return _simulation.saveText(_fileName, _text); } 
			
			public boolean _saveText(String _fileName, StringBuffer _contents) 
				{ return _simulation.saveText(_fileName, _contents); } 
			
			public boolean _readState(String _fileName) 
				{ return _simulation.readState(_fileName);} ;
				
			public boolean _readVariables(String _fileName, String _varNames) 
				{ return _simulation.readVariables(_fileName, (URL)null, _varNames);} ;
				
			public boolean _readVariables(String _fileName, ArrayList _list) 
				{ return _simulation.readVariables(_fileName, (URL)null, _list);} ;
				
			public String _readText(String _fileName)  
				{ return _simulation.readText(_fileName); } ;
			
			public boolean _setVariables(String _to, String _from, String _how)
				{ return _simulation.setVariables(_to, _from, _how); } ;

			public boolean _setVariables(String _statements) 
				{ return _simulation.setVariables(_statements); } ;

			public String _getVariables(String _varNames) 
				{ return _simulation.getVariable(_varNames); } ;
				
			public void _clearView()  { if (_view != null) _view.initialize(); } ;

			public void _resetView()  { if (_view != null) { _view.reset(); _view.initialize();}}  ; 
			/**
			 * The external process is quit before the view's own exit handling runs.
			 */
			public void _onExit(){ _external.quit();  _view.onExit();  }
				

		// === external application specific methods ===
		/** Initialization command for the external application (empty here) */
		public String _externalInitCommand(String ipAndPort) {
			// No command is sent, so the external application starts with an empty string.
			StringBuffer theCommand = new StringBuffer();
			return theCommand.toString();
		}

		/** This method sets the value of the variables that need to be sent to the external app. */
		public synchronized void _externalSetValues(boolean resetting,ExternalApp extApp) {
		}

		/** This method gets the variables from the external app. */ 
		public synchronized void _externalGetValues(boolean first,ExternalApp extApp) {
		}
					
		// === external process management === 
		private ExternalAppsHandler _external = new ExternalAppsHandler("qualaRel.jar",this);

		
					/**
					 * Side of the square world. The bounds, sizes and positions below are derived
					 * from it in textual order, because Java runs field initializers top to
					 * bottom; reset repeats the same sequence.
					 */
					public   double range= 200.0;

				
					public   double xmin= -range/2.0;

				
					public   double xmax= range/2.0;

				
					public   double ymin= -range/2.0;

				
					public   double ymax= range/2.0;

				
					public   double t= 0.0;

				
					/**
					 * Time step handed to the Euler-Richardson solver, which reads it again before
					 * every step.
					 */
					public   double dt= 0.05;

				
					public   double size= range/5.0;

				
					public   double size2= size/2.0;

				
					public   String label= "pause";

				
					public   double stroke= 2.0;

				
					public   double s= size/12.0;

				
					/**
					 * Number of lines in each direction of the background grid. ng2 counts the
					 * points per direction (two per line), and ng4 is the length of GX and GY,
					 * which hold both directions.
					 */
					public   int ng= 11;

				
					public   int ng2= ng*2;

				
					public   int ng4= ng*4;

				
					public   double[] GX;

				
					public   double[] GY;

				
					/**
					 * Lets the moving grid be hidden even while a is positive.
					 */
					public   boolean bgmove= true;

				
					/**
					 * Horizontal velocity and offset of the background grid. The ODE integrates
					 * them, and checkgrid keeps the offset inside one grid cell.
					 */
					public   double gvx= 0.0;

				
					public   double gvy= 0.0;

				
					public   double gx= 0.0;

				
					public   double gy= 0.0;

				
					/**
					 * h1 is the height of the denser liquid in the left arm, and h is its height
					 * in the right arm. With range 200 these are 80 and 20.
					 */
					public   double h1= 2*size;

				
					public   double h= size2;

				
					public   double d1= 1.0;

				
					public   double d2= 0.8;

				
					/**
					 * Height of the lighter column resting on h in the right arm. It comes from
					 * the pressure balance d2*h2 = d1*(h1-h); drag recomputes it.
					 */
					public   double h2= d1*(h1-h)/d2*0.5;

				
					/**
					 * dh tilts each surface across one arm's half width, and dh2 offsets the left
					 * and right levels across the span L. Both grow as a/g.
					 */
					public   double dh= 0.0;

				
					public   double dh2= 0.0;

				
					/**
					 * Density that maps to black in drag's grey shading.
					 */
					public   double dmax= 1.5;

				
					public   double g= 10.0;

				
					public   double a= 0.0;

				
					public   String l_play= "play";

				
					public   String l_pause= "pause";

				
					public   String l_reset= "reset";

				
					public   String l_init= "initialize";

				
					/**
					 * Left and right outer walls. With range 200, x1 is -80 and x2 is 80, and the
					 * bottom wall y1 is also -80.
					 */
					public   double x1= xmin+size2;

				
					public   double x2= -x1;

				
					public   double w= size;

				
					public   double w2= w/2.0;

				
					public   double y1= ymin+size2;

				
					public   double y2= -y1;

				
					/**
					 * Polygon vertices for the tube outline (in, out), the denser liquid (a) and
					 * the lighter column (b). reset allocates them and drag rewrites some of their
					 * y values.
					 */
					public   double[] xin;

				
					public   double[] yin;

				
					public   double[] xout;

				
					public   double[] yout;

				
					public   double[] xa;

				
					public   double[] ya;

				
					public   double[] xb;

				
					public   double[] yb;

				
					public   Object c1= new Color(0,255,0);

				
					public   Object c2= new Color(0,0,255);

				
					/**
					 * Horizontal distance between the inner walls of the two arms. With range 200
					 * it is 160-80=80.
					 */
					public   double L= x2-x1-2*w;

				private  _ODE_evolution1 _ODEi_evolution1;
					/**
					 * Grid spacing, set by gridinit and used by checkgrid to wrap the offset.
					 */
					double gdx;
					double gdy;
					/**
					 * Scratch grey level that drag uses while building c1 and c2.
					 */
					int c;
			

			/**
			 * Must run after reset, because gridinit and drag write into arrays that reset
			 * allocates.
			 */
			public void _initialization1() {
				gridinit();
				drag();
			} ;

			/**
			 * Integrates the grid's motion with state [gx, gvx, t]. The rates are gvx, -10*a and
			 * 1, so the background accelerates opposite to a, drawn at the same scale as the
			 * arrow.
			 */
			private  class _ODE_evolution1 implements ODE {
					/** the solver */
					private EulerRichardson __solver = null;
					/** array used for the state returned by getState */
					private double[] __state = null;

				_ODE_evolution1() {
					initArrays();
					__solver = new EulerRichardson(this);
					__solver.initialize(dt);
				}

				private void initArrays() {
					__state = new double[3];
				}
				//--------------------------------------------------------------------------------------------------
				//   Private ODE interface stuff
				//--------------------------------------------------------------------------------------------------


				/**
				* Method to perform a time step, using the parent solver 
				*/
				void step() {
					// Euler-Richardson calls getState, so any change to gx between steps, such as
					// checkgrid's wrap, is picked up before integrating.
					__solver.setStepSize(dt); // in case dt was changed
					// Perform one Euler-Richardson step
					__solver.step();
					// Set the variables to the latest values
					int i = 0;
					// The order here must match getState and getRate: gx, then gvx, then t.
					gx = __state[i++];
					gvx = __state[i++];
					t = __state[i++];
				}

				/**
				* Method to return the array of state variables
				* @return double[]
				*/
				public double[] getState() {
					int i = 0;
					__state[i++] = gx;
					__state[i++] = gvx;
					__state[i++] = t;
					return __state;
				}

				/**
				* Method to return the rate (derivative) of the array of state variables
				* The array "state" should not be modified by this method.
				* The rate of change should be returned in the array "rate"
				* @param state double[]
				* @param rate double[] OUT parameter
				*/
				public void getRate(double[] state, double[] rate) {
					int i = 0;
					_gx = state[i++];
					_gvx = state[i++];
					_t = state[i++];
					int iv = 0;
					rate[iv++] = _ODE_evolution1_1(_gx,_gvx,_t);
					rate[iv++] = _ODE_evolution1_2(_gx,_gvx,_t);
					rate[iv++] = 1.0;
				}

				//--------------------------------------------------------------------------------------------------
				//   The ODE equations
				//--------------------------------------------------------------------------------------------------

				private double _gx;
				private double _ODE_evolution1_1(double _gx,double _gvx,double _t) {
					return _gvx;
				}
				private double _gvx;
				private double _t;
				private double _ODE_evolution1_2(double _gx,double _gvx,double _t) {
					return -a*10;
				}
			}
			 public void _constraints1() {
				// Wraps gx and gy by one spacing. For example, with gdx about 22.2, gx=25 becomes
				// about 2.8. Only one spacing is removed per call, so the offset must move less
				// than a cell per step.
				checkgrid();
				if ( gvx<xmin ) {
					gvx = xmin;
				}
				};

			/**
			 * label holds the action the button offers next. When it shows play, pressing it
			 * starts the run and switches the label to pause.
			 */
			public   void playpause()
			{
				if ( label==l_play ) {
					label = l_pause;
					_play();
					} else {
					label = l_play;
					_pause();
				}
			}

			
			public   void zh_tw()
			{
				// Replaces the four button labels with that locale's strings and sets label to the
				// play label.
				l_play= "\u013D\u02DD\u00A9\u0144"; // Traditional chinese
				l_reset= "\u00AD\u00AB\u0142]";

				
				l_pause= "\u013D\u010C\u00B0\u00B1";

				
				l_init= "\u015E\u011B\u00A9l\u00A4\u0106";
				label = l_play;
			}

			
			public   void locale(String _locale)
			{

				if (_locale.equals("zh_tw")) {
					zh_tw();
				}
				// Reinitializing recomputes the model after the labels change.
				_initialize();
			}

			
			public   void gridinit()     {
				// The nine gaps cover the world width, and the first line starts one spacing left
				// of xmin. With range 200, gdx is about 22.2, and the vertical lines run from
				// about -122.2 to 100.
				gdx = (xmax-xmin)/(ng-2);
				gdy = (ymax-ymin)/(ng-2);
				// Vertical and horizontal grid lines, drawn as zig-zag polylines
				for(int i=0;i <ng2;i+=2) {
					// Entries 0..ng2-1 hold vertical lines and entries ng2..ng4-1 hold horizontal
					// ones, two points per line.
					GX[i+1] = GX[i] = xmin-gdx+(( i/2 ))*gdx;
					GY[ng2 + i +1] = GY[ng2 + i] = ymin-gdy+(( i/2 ))*gdy;
					// Successive lines alternate direction, so each line's end meets the next
					// line's start along a border and the whole grid draws as one polyline.
					if ( (i/2) % 2==0 ) {
						GY[i] = ymin-gdy;
						GY[i+1] = ymax;
						GX[ng2+i] = xmax;
						GX[ng2+i+1] = xmin-gdx;
						} else {
						GY[i] = ymax;
						GY[i+1] = ymin-gdy;
						GX[ng2+i] = xmin-gdx;
						GX[ng2+i+1] = xmax;
					}
				}
				// Starting with a zero offset aligns the grid with its nominal positions.
				gy = 0;
				gx = 0;
			}

			
			
			public   void checkgrid()         {
				if ( gx>gdx ) {
					gx-=gdx;
					} else if(gx <0) {
					gx+=gdx;
				}
				if ( gy>gdy ) {
					gy-=gdy;
					} else if(gy <0) {
					gy+=gdy;
				}
			}

			
			
			public   void drag()            {
				// With h1=80, h=20, d1=1 and d2=0.8, h2 = 60/0.8 = 75.
				h2 = d1*(h1-h)/d2;
				dh = w2*a/g;
				// A denser liquid is darker. d1=1 gives 255-170=85 and d2=0.8 gives 119. A density
				// above dmax would give a negative component, which java.awt.Color rejects.
				c = (255-(int)((d1*255)/dmax));
				c1 = new Color(c,c,c);
				c = (255-(int)((d2*255)/dmax));
				c2 = new Color(c,c,c);
				dh2 = L*a/g/2;
				// Only the vertices on the free surfaces and on the right-arm interface move. For
				// example, with a=2.5, dh=5 and dh2=10, so ya[0]=35 and ya[7]=25, which lifts the
				// left surface.
				ya[0] = y1+w2+h1+dh+dh2;
				ya[7] = y1+w2+h1-dh+dh2;
				// The right interface moves down by dh2, and the lighter column shares these
				// points, so the two shapes stay joined.
				yb[2] = ya[3] = y1+w2+h-dh-dh2;
				yb[1] = ya[4] = y1+w2+h+dh-dh2;
				// The lighter column's top follows its bottom, offset by h2.
				yb[0] = yb[1] + h2;
				yb[3] = yb[2] + h2;
			}

			
			
			public   void _method_for_Sliderd1_dragaction()  {
				drag();
			}

			public   double _method_for_Sliderd2_minimum()    { 
				// Smallest d2 for which h2 still fits in the right arm above the interface. With
				// a=0 this is 60/120 = 0.5.
				return d1*(h1-h)/(y2-y1-w2-h-dh);
			}
			public   void _method_for_Sliderd2_dragaction()  {
				drag();
			}

			public   double _method_for_Slidera_maximum()    {
				// The acceleration is capped at a quarter of g.
				return g/4;
			}
			public   void _method_for_Slidera_dragaction()  {
				drag();
			}

			public   void _method_for_reset_action() {
				_reset();
			}

			public   void _method_for_playpause_action() { 
				playpause();
			}

			public   boolean _method_for_grid_visible() {
			 // The grid is shown only when it moves, because with a=0 its velocity never changes.
			 return bgmove && (a>0);
			}

			/**
			 * The arrow is centred on the origin with total length 20*a.
			 */
			public   double _method_for_Arrowa_x()    {
				return -10*a;
			}

			public   double _method_for_Arrowa_sizex()    {
				return 2*10*a;
			}

			public   boolean _method_for_Arrowa_visible() {
				return a  > 0;
			}

			
			public   double _method_for_Texta_y()    {
				return size/6;
			}

			public   boolean _method_for_Texta_visible() {
				return a > 0;
			}

			public   double _method_for_Texth1_x()    {
				return x1 -s;
			}

			public   double _method_for_Texth1_y()    {
				// These labels follow the levels they describe, including the dh2 offset.
				return y1+w2+h1+dh2;
			}

			public   double _method_for_Texth_x()    {
				return x2 +s;
			}

			public   double _method_for_Texth_y()    {
				return y1+w2+h-dh2;
			}

			public   double _method_for_Texth2_x()    {
				return x2+s;
			}

			public   double _method_for_Texth2_y()    {
				return y1+w2+h+h2-dh2;
			}

			public   double _method_for_TextL_y()    {
				return y1+w2+size/8;
			}

			public  void reset() {
				range= 200.0;
				xmin= -range/2.0;
				xmax= range/2.0;
				ymin= -range/2.0;
				ymax= range/2.0;
				t= 0.0;
				dt= 0.05;
				size= range/5.0;
				size2= size/2.0;
				label= "pause";
				stroke= 2.0;
				s= size/12.0;
				ng= 11;
				ng2= ng*2;
				ng4= ng*4;
				// The grid arrays are sized from ng4, which must be recomputed first. gridinit
				// fills them in later.
				GX= new double[ng4];
					for (int i = 0;i<ng4;i++) GX[i]=0;
				
				GY= new double[ng4];
					for (int i = 0;i<ng4;i++) GY[i]=0;
				
				bgmove= true;
				gvx= 0.0;
				gvy= 0.0;
				gx= 0.0;
				gy= 0.0;
				h1= 2*size;
				h= size2;
				d1= 1.0;
				d2= 0.8;
				h2= d1*(h1-h)/d2*0.5;
				dh= 0.0;
				dh2= 0.0;
				dmax= 1.5;
				g= 10.0;
				a= 0.0;
				l_play= "play";
				l_pause= "pause";
				l_reset= "reset";
				l_init= "initialize";
				x1= xmin+size2;
				x2= -x1;
				w= size;
				w2= w/2.0;
				y1= ymin+size2;
				y2= -y1;
				// Vertex lists are built from x1, x2, y1, y2 and w, so they come after those
				// values are reset.
				xin = new double[]{ x1+w,x1+w,x2-w,x2-w};
				yin = new double[]{ y2,y1+w2,y1+w2,y2};
				xout = new double[]{ x1,x1,x2,x2};
				yout = new double[]{ y2,y1,y1,y2};
				xa = new double[]{ x1,x1,x2,x2,x2-w,x2-w,x1+w,x1+w};
				ya = new double[]{ y1+w2+h1,y1,y1,y1+w2+h,y1+w2+h,y1+w2,y1+w2,y1+w2+h1};
				xb = new double[]{ x2-w,x2-w,x2,x2};
				yb = new double[]{ y1+w2+h+h2,y1+w2+h,y1+w2+h,y1+w2+h+h2};
				c1= new Color(0,255,0);
				c2= new Color(0,0,255);
				L= x2-x1-2*w;
				// The solver is recreated last so that it picks up the reset dt and state. step
				// depends on this object existing.
				_ODEi_evolution1=new _ODE_evolution1();
			}

			public  void initialize() {
				_initialization1();
			}

			public  synchronized void step() {
				_ODEi_evolution1.step();
			}

			public  void update() {
				// Runs after each step, so the offset wrap happens before the view reads gx.
				_constraints1();
			}
}
