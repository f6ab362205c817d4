/*
 * Simulates a point source at (x, y) that, while oscillation is on, moves under a spring
 * acceleration of -k times its position, and emits twelve rays of particles 30 degrees apart, each
 * ray kept in its own position and velocity arrays of n slots. The class is the model behind a
 * simulation and view object that its constructor builds, and the underscore methods pass control,
 * messages and file requests on to them. reset assigns the model variables and rebuilds the
 * Runge-Kutta helper, and _initialization1 sets the start time and the source velocity. step
 * advances the source, every particle position, the field markers and t by one dt. update runs
 * setup on each ray to launch new particles, park unemitted ones at the source and recycle the
 * oldest half when a ray fills up. Keyboard and button handlers map user input onto play, pause,
 * step, reset, initialize and image saving.
 */
package talleDor;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JOptionPane;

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
 * Implements Model for the simulation framework and ExternalClient for the external application
 * handler. The model variables are public fields shared by the control methods, the ODE helper and
 * the constraint code.
 */
public class talleDor_2 implements Model, ExternalClient {
  /**
   * Assigned once in the constructor. The view is taken from this simulation and cast, so the
   * simulation must produce a talleDorView.
   */
  public talleDorSimulation _simulation = null;   
  public talleDorView       _view = null;   
  public talleDor_2       _model = this;   
  /**
   * Command-line arguments that _getParameter scans when there is no applet; may be null.
   */
  private String[] __theArguments = null;
  /**
   * Non-null only when a launcher applet was passed in; _isApplet and _getParameter both test it.
   */
  private LauncherApplet __theApplet = null;
  
  /**
   * Standalone path used by main: there is no name, frame, code base or applet, so _getParameter
   * falls back to scanning _arguments.
   */
  public talleDor_2(String[] _arguments) {
    this(null, null, null, null, _arguments);
  }

  /**
   * Stores the arguments and the applet, then builds the simulation with this model and takes the
   * view from it.
   */
  public talleDor_2(String _name, Frame _frame, URL _codeBase, LauncherApplet _theApplet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet = _theApplet;
    NumberFormat _numberFormat = NumberFormat.getInstance();
    if (_numberFormat instanceof DecimalFormat) { // make sure decimal separator in this locale is period (not comma)
      DecimalFormatSymbols _symbols = ((DecimalFormat)_numberFormat).getDecimalFormatSymbols();
      _symbols.setDecimalSeparator('.');
    }
    // Field initializers, including _external and the calendar, have already run by this point,
    // but the ray and field arrays are still null until reset assigns them.
    _simulation = new talleDorSimulation(this, _name, _frame, _codeBase);
    _view       = (talleDorView) _simulation.getView();
  }

  /**
   * The accessors return the objects created in the constructor, with no lazy creation.
   */
  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Returns the applet given to the constructor, or null in a standalone run.
   */
  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  /**
   * Play, pause, step, FPS and delay all go straight to the simulation; keyAction and playpause
   * reach the clock only through these methods.
   */
  public void _play() {
    _simulation.play();
  }

  public void _pause() {
    _simulation.pause();
  }

  public void _step() {
    _simulation.step();
  }

  public void _setFPS(int _v) {
    _simulation.setFPS(_v);
  }

  public void _setDelay(int _v) {
    _simulation.setDelay(_v);
  }

  /**
   * Resets the external applications first, then the simulation. Last, it calls the optional
   * __initMethod hook with 0 and this model, so the hook sees the freshly reset state.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
	if (__initMethod != null) {	
	    __initMethod.invoke(0,this);
	}  
  }

  /**
   * Resets the external applications and re-runs the simulation's initialization; unlike _reset it
   * does not call __initMethod.
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Anchors the information dialog to the named visual element when a view exists, and to the
   * simulation's parent component otherwise.
   */
  public void _alert(String _visualComponent, String _title, String _msg) {
    if (_view!=null) {
      JOptionPane.showMessageDialog(_view.getVisual(_visualComponent), _msg, _title, JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(), _msg, _title, JOptionPane.INFORMATION_MESSAGE);
    }
  }

  /**
   * Output goes to the view's message area when there is a view and to standard output otherwise.
   * _clearMessages has no fallback and does nothing without a view.
   */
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

  public void _clearMessages() {
    if (_view!=null) {
      _view.clearMessages();
    }
  }

  /**
   * Builds a new DecimalFormat on every call, so any pattern works; for example "0.00" turns
   * 3.14159 into 3.14, using the default locale's decimal separator.
   */
  public String _format(double _value, String _pattern) {
    DecimalFormat _formatter = new DecimalFormat(_pattern);
    return _formatter.format(_value);
  }

  /**
   * Inside an applet the applet answers. Otherwise the method scans the arguments for "-name" and
   * returns the token after the first match. For arguments {"-lang", "en"}, _getParameter("lang")
   * gives "en". A flag in last position has no value and is passed over, and null comes back when
   * nothing matches or there are no arguments.
   */
  public String _getParameter(String _name) {
    if (__theApplet != null) return __theApplet.getParameter(_name);
    if (__theArguments == null) return null;
    for (int _i = 0; _i < __theArguments.length; _i++) {
       if (__theArguments[_i].equals("-"+_name) && _i+1 < __theArguments.length) {
          return __theArguments[_i+1];
       }
    }
    return null;
  }

  /**
   * Returns the stored array itself, not a copy, so a caller's changes show up in later
   * _getParameter lookups.
   */
  public String[] _getArguments() {
    return __theArguments;
  }

  /**
   * Play and pause state come from the simulation; keyAction uses _isPlaying to decide which way
   * the space bar toggles.
   */
  public boolean _isPlaying() { return _simulation.isPlaying(); }

  public boolean _isPaused() { return _simulation.isPaused(); }

  /**
   * True exactly when a launcher applet was passed to the constructor; keyAction uses it to skip
   * image saving.
   */
  public boolean _isApplet() { return __theApplet != null; }
  
  public void _setParentComponent(String _name) {
    _simulation.setParentComponent(_name);
  }
  
  /**
   * File operations pass through to the simulation and return its success flag unchanged.
   */
  public boolean _saveImage(String _fileName, String _elementName) {
    return _simulation.saveImage(_fileName, _elementName);
  }
  
  public boolean _saveState(String _fileName) {
    return _simulation.saveState(_fileName);
  }
  
  public boolean _saveVariables(String _fileName, String _varList) {
    return _simulation.saveVariables(_fileName, _varList);
  }

  public boolean _saveVariables(String _fileName, ArrayList _varList) {
    return _simulation.saveVariables(_fileName, _varList);
  }
  
  public boolean _saveText(String _fileName, String _text) {
    return _simulation.saveText(_fileName, _text);
  }
  
  public boolean _saveText(String _fileName, StringBuffer _text) {
    return _simulation.saveText(_fileName, _text);
  }

  public boolean _readState(String _fileName) {
    return _simulation.readState(_fileName);
  }
  
  /**
   * Both _readVariables overloads pass an explicit null URL along with the file name.
   */
  public boolean _readVariables(String _fileName, String _varList) {
    return _simulation.readVariables(_fileName, (URL)null, _varList);
  }

  public boolean _readVariables(String _fileName, ArrayList _varList) {
    return _simulation.readVariables(_fileName, (URL)null, _varList);
  }

  public String _readText(String _fileName) {
    return _simulation.readText(_fileName);
  }
  
  public boolean _setVariables(String _source, String _spec, String _def) {
    return _simulation.setVariables(_source, _spec, _def);
  }

  public boolean _setVariables(String _statements) {
    return _simulation.setVariables(_statements);
  }

  public String _getVariables(String _varNames) {
    return _simulation.getVariable(_varNames);
  }

  public void _clearView() { // reinitializes the view
    if (_view!=null) _view.initialize();
  }
  
  public void _resetView() { // call reset() for all visuals
    if (_view!=null) {
      // The visuals are reset before initialize, so they are restored first and then rebuilt.
      _view.reset();
      _view.initialize();
    }
  }

  /**
   * Stops the external applications before notifying the view. Unlike the message methods, it uses
   * _view without a null check.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  public String _externalInitCommand(String _commands) {
    StringBuffer _sb = new StringBuffer();
    return _sb.toString();
  }

  public synchronized void _externalSetValues(boolean set, ExternalApp external) {
  }
  public synchronized void _externalGetValues(boolean set, ExternalApp external) {
  }

  /**
   * Constructing the model is all main does; the constructor builds the simulation and the view.
   */
  public static void main(String[] _args) {
    new talleDor_2(_args);
  }

  /**
   * Replaces the control labels with the escaped strings below and points label at the new play
   * label, so playpause's identity comparison still matches. Then it re-initializes.
   */
  public void zh_tw() {
  	l_play="\u013d\u02dd\u00a9\u0144";
  	l_init="\u015e\u011b\u00a9l\u00a4\u0106";
  	l_reset="\u00ad\u00ab\u0142]";
  	l_pause="\u013d\u010c\u00b0\u00b1";
  	l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
  	l_showv="\u0139\u0103\u0104\u00dc\u0142t\u00ab\u00d7";
  	l_osc="\u0105q\u02db\u00fc\u00ae\u00b6\u0154\u00fa";
  	// label must hold the same object as l_play or l_pause, because playpause compares with ==
  	// rather than equals.
  	label=l_play;
  	_initialize();
  }
  
  	/**
  	 * Switches the labels to the given locale
  	 */
  	public void locale(String _id) {
  		// Only the id "zh_tw" changes anything; any other id leaves the labels untouched, and a
  		// null id throws NullPointerException because equals is called on it.
  		if (_id.equals("zh_tw")) zh_tw();
  	}

  		// Auxiliary method for TwoStateButton:LabalON/OFF
  		public void playpause() {
  			// Compares references. After reset, label and l_pause both hold the same interned
  			// literal "pause", so the first call takes the else branch: label becomes l_play and
  			// the clock pauses. The next call plays.
  			if(label==l_play) {
  				label=l_pause;
  				_play();
  			}else{
  				label=l_play;
  				_pause();
  			}
  		}
  		/**
  		 * Holds the source slot index i + n2 during the compaction loop in setup.
  		 */
  		int number=0;
  		/**
  		 * Updates one ray's slot arrays for the current time; j picks the ray, whose launch
  		 * direction is the angle j*dc measured from the +y axis toward +x. Slots whose index is
  		 * above t/dt - id are not yet emitted and are parked at the source. An emitted slot with
  		 * zero vertical velocity gets launched. When ic, the last launched index, equals n1, the
  		 * older half of the ray is dropped and the newer half slides down.
  		 */
  		public void setup(int j,double x1[],double y1[],double vx1[],double vy1[]) {
  			for(int i=0;i<n;i++) {
  				// With id at 0 and t/dt at 20, the bound is 20, so slots 0 to 20 are emitted and
  				// slots 21 onward sit at the source. Each compaction raises id by n2, which lowers
  				// the bound by 150 so the moved particles still count as emitted.
  				if(i>(t/dt-id)) {
  					// Parked slots follow the moving source, so each particle starts from wherever
  					// the source is when it is launched.
  					x1[i]=x;
  					y1[i]=y;
  				}else{
  					// A zero vertical velocity marks a slot that has not been launched. Launching
  					// writes the ray velocity, after which the slot keeps it until compaction
  					// zeroes it again.
  					if(vy1[i]==0) {
  						// Because i rises, ic ends up as the highest index launched in this pass.
  						// ic is a shared field, so its value carries over to the next ray and the
  						// next call.
  						ic=i;
  						// Direction is j*dc from +y. With dc = pi/6 and v = 20, ray 0 gets (0, 20)
  						// and ray 3 gets (20, about 0), which gives twelve rays 30 degrees apart.
  						vx1[i]=v*Math.sin(j*dc);
  						vy1[i]=v*Math.cos(j*dc);
  						// While oscillating, the source's current velocity is added, so particles
  						// inherit the emitter's motion at launch; with osc off they carry only the
  						// ray velocity.
  						if(osc) {
  							vx1[i]=vx1[i]+vx;
  							vy1[i]=vy1[i]+vy;
  						}
  					}
  				}
  			}
  			// Compaction after slot n1 (299) has been launched: for i below 150, slot i+150 moves
  			// into slot i, and the vacated upper slot goes back to the source with zero velocity
  			// so it counts as unlaunched. The oldest 150 particles are discarded.
  			if(ic==n1) {
  				// id is raised only on the last ray, j = 11, so all twelve setup calls in one
  				// _constraints1 pass test against the same id. Raising it earlier would shift the
  				// emitted bound for rays still to run.
  				if(j==11) {
  					// With id at 0, slot 299 launches once t/dt reaches 299. id then becomes 150
  					// and the bound drops to 149, so the moved slots 0 to 149 stay emitted and
  					// slot 150 waits until t/dt reaches 300.
  					id=id+n2;
  				}
  				for(int i=0;i<n2;i++) {
  					number=i+n2;
  					x1[i]=x1[number];
  					y1[i]=y1[number];
  					x1[number]=x;
  					y1[number]=y;
  					vx1[i]=vx1[number];
  					vy1[i]=vy1[number];
  					// Zeroing vy1 re-arms the slot for a later launch through the test above; the
  					// velocity is copied into slot i first, so nothing is lost.
  					vy1[number]=0;
  					vx1[number]=0;
  				}
  			}
  		}	
  		/**
  		 * Spring acceleration -k*position while oscillating. With k = 9 this gives an angular frequency
  		 * of 3 rad per unit time. It returns 0 when oscillation is off.
  		 */
  		public double getA(double position) {
  			if(osc) {
  				return -k*position;
  			}else{
  				return 0;
  			}
  		}	
  			// Returns the given velocity while oscillating, zero otherwise
  			public double getv(double v) {
  				if(osc) {
  					return v;
  				}else{
  					return 0;
  				}
  			}
  			/**
  			 * Created once along with the object, so it holds the time of construction; image
  			 * names use that fixed date, not the time of saving.
  			 */
  			GregorianCalendar calendar=new GregorianCalendar();	
  			// Handles the keyboard shortcuts of the drawing panel
  			public void keyAction() {
  				if(key==32) {	
  					if(_isPlaying()) _pause(); else _play();
  				} else if(key==37) {
  					// dt is made negative for exactly one step. The evolution step passes dt to
  					// the solver each time, so that step integrates backward. Math.abs afterwards
  					// leaves dt positive even if it was negative before.
  					dt=-Math.abs(dt);
  					_step();
  					dt=Math.abs(dt);
  				} else if(key==39) {
  					_step();
  				} else if(key==82) {
  					_reset();
  				} else if(key==84) {
  					_initialize();
  				} else if(key==83) {
  					// Image saving is skipped when running inside an applet.
  					if(_isApplet()) return;     
  					// Year, month and day are joined without separators; Calendar.MONTH counts
  					// from 0, so January contributes 0.
  					String date=calendar.get(Calendar.YEAR)+""+(calendar.get(Calendar.MONTH))+""+calendar.get(Calendar.DAY_OF_MONTH);
  					// scount is incremented before use, so the first image ends in _1.gif and
  					// later ones count up; reset sets it back to 0.
  					scount++;
  					_saveImage("talleDor"+date+"_"+scount+".gif","DrawingPanel");
  				}
  			}		
  				// Auxiliary method for saving image action
  				public void imageFile() {
  					String date=calendar.get(Calendar.YEAR)+""+(calendar.get(Calendar.MONTH))+""+calendar.get(Calendar.DAY_OF_MONTH);
  					scount++;
  					_saveImage("talleDor"+date+"_"+scount+".gif","DrawingPanel");
  				}
  				/**
  				 * Places nf field markers at the source, one for each ray direction i*dc at speed
  				 * v. fdx and fdy keep the pure ray velocity, while fvx and fvy add the source
  				 * velocity and drive fx and fy in the ODE. For i = 3, fdx is 20, fdy is about 0
  				 * and fvx is 20 + vx. Unlike setup, the source velocity is added whatever osc is.
  				 * Only the first nf entries of these length-n arrays are written.
  				 */
  				public void setEfield() {
  					for(int i=0;i<nf;i++) {
  						fx[i]=x;
  						fy[i]=y;
  						fdx[i]=v*Math.sin(i*dc);
  						fdy[i]=v*Math.cos(i*dc);
  						fvx[i]=fdx[i]+vx;
  						fvy[i]=fdy[i]+vy;
  					}
  				}	
  					// Auxiliary methods 
  					public void _method_for_DrawingPanel_keyAction() {
  						keyAction();
  					}
  					/**
  					 * Dragging the arrow element calls _initialize, which resets the external
  					 * handler and re-runs the simulation's initialization.
  					 */
  					public void _method_for_Arrowv_dragaction() {
  						_initialize();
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
  					/**
  					 * Turning the field check box on sends the markers back to the source with
  					 * fresh velocities.
  					 */
  					public void _method_for_CheckBoxEfield_actionon() {
  						setEfield();
  					}
  	
  	/**
  	 * This initializes all the variables
  	 * referenced in the Simulation node.
  	 */
  	public void reset() {
  		// Display bounds come from range: 200 gives -100 to 100 on both axes.
  		range = 200.0; xmin = -range/2.0; xmax = range/2.0; ymin = -range/2.0;  ymax = range/2.0 ;
  		// size = 200/40 = 5 and size2 = 2.5; dt = 0.05 is also the step the RK4 helper is created
  		// with at the end of reset.
  		t = 0; dt = 0.05 ; size = range/40.0;  size2 = size/2.0;
  		// v = 20 is the launch speed of every ray. vy is 2 here, and _initialization1 sets it to
  		// v/4 = 5.
  		x = 0 ; y = 0; v = range/10.0; vx = 0; vy = v/10.0;
  		// n = 300 slots per ray, n1 = 299 is the index whose launch triggers compaction, and n2 =
  		// 150 is how many slots compaction moves.
  		n = 300; n1 = n-1; n2 = n/2;  
  		// With ic and id at 0 and t at 0, only slot 0 passes the emitted test on the first update.
  		ic = 0;
  		id = 0; 
  		/*Auxiliary variables*/
  		X0 = new double[n];
  		for(int i=0;i<n;i++){
  		   X0[i] = 0.0;
  		}
  		Y0 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y0[i] = 0.0;
  		}
  		VX0 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX0[i] = 0.0;
  		}
  		VY0 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY0[i] = 0.0;
  		}
  		X1 = new double[n];
  		for(int i=0;i<n;i++){
  		   X1[i] = 0.0;
  		}
  		Y1 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y1[i] = 0.0;
  		}
  		VX1 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX1[i] = 0.0;
  		}
  		VY1 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY1[i] = 0.0;
  		}
  		/*Show v*/
  		nv = 10; nv2 = n/nv; 
  		VX = new double[nv2];
  		for(int i=0;i<nv2;i++){
  		   VX[i] = 0.0;
  		}
  		VY = new double[nv2];
  		for(int i=0;i<nv2;i++){
  		   VY[i] = 0.0;
  		}
  		X = new double[nv2];
  		for(int i=0;i<nv2;i++){
  		   X[i] = 0.0;
  		}
  		Y = new double[nv2];
  		for(int i=0;i<nv2;i++){
  		   Y[i] = 0.0;
  		}
  		/*States of x*/
  		X2 = new double[n];
  		for(int i=0;i<n;i++){
  		   X2[i] = 0.0;
  		}
  		Y2 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y2[i] = 0.0;
  		}
  		VX2 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX2[i] = 0.0;
  		}
  		VY2 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY2[i] = 0.0;
  		}
  		X3 = new double[n];
  		for(int i=0;i<n;i++){
  		   X3[i] = 0.0;
  		}
  		Y3 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y3[i] = 0.0;
  		}
  		VX3 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX3[i] = 0.0;
  		}
  		VY3 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY3[i] = 0.0;
  		}
  		X4 = new double[n];
  		for(int i=0;i<n;i++){
  		   X4[i] = 0.0;
  		}
  		Y4 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y4[i] = 0.0;
  		}
  		VX4 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX4[i] = 0.0;
  		}
  		VY4 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY4[i] = 0.0;
  		}
  		X5 = new double[n];
  		for(int i=0;i<n;i++){
  		   X5[i] = 0.0;
  		}
  		Y5 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y5[i] = 0.0;
  		}
  		VX5 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX5[i] = 0.0;
  		}
  		VY5 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY5[i] = 0.0;
  		}
  		X6 = new double[n];
  		for(int i=0;i<n;i++){
  		   X6[i] = 0.0;
  		}
  		Y6 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y6[i] = 0.0;
  		}
  		VX6 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX6[i] = 0.0;
  		}
  		VY6 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY6[i] = 0.0;
  		}
  		X7 = new double[n];
  		for(int i=0;i<n;i++){
  		   X7[i] = 0.0;
  		}
  		Y7 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y7[i] = 0.0;
  		}
  		VX7 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX7[i] = 0.0;
  		}
  		VY7 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY7[i] = 0.0;
  		}
  		X8 = new double[n];
  		for(int i=0;i<n;i++){
  		   X8[i] = 0.0;
  		}
  		Y8 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y8[i] = 0.0;
  		}
  		VX8 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX8[i] = 0.0;
  		}
  		VY8 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY8[i] = 0.0;
  		}
  		X9 = new double[n];
  		for(int i=0;i<n;i++){
  		   X9[i] = 0.0;
  		}
  		Y9 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y9[i] = 0.0;
  		}
  		VX9 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX9[i] = 0.0;
  		}
  		VY9 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY9[i] = 0.0;
  		}
  		X10 = new double[n];
  		for(int i=0;i<n;i++){
  		   X10[i] = 0.0;
  		}
  		Y10 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y10[i] = 0.0;
  		}
  		VX10 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX10[i] = 0.0;
  		}
  		VY10 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY10[i] = 0.0;
  		}
  		X11 = new double[n];
  		for(int i=0;i<n;i++){
  		   X11[i] = 0.0;
  		}
  		Y11 = new double[n];
  		for(int i=0;i<n;i++){
  		   Y11[i] = 0.0;
  		}
  		VX11 = new double[n];
  		for(int i=0;i<n;i++){
  		   VX11[i] = 0.0;
  		}
  		VY11 = new double[n];
  		for(int i=0;i<n;i++){
  		   VY11[i] = 0.0;
  		}
  		// Labels return to English here, which undoes any zh_tw switch.
  		l_play="play"; l_pause="pause"; l_reset="reset"; l_init="initialize";label="pause";
  		l_step="step";
  		l_showv="show V"; showv=false;
  		// dc = pi/6 spaces the twelve rays 30 degrees apart, so rays 0 to 11 cover a full turn.
  		l_osc="oscillation"; w=2*Math.PI/5; R=size; dc=Math.PI/6.0;
  		init = false;
  		 // With osc on, k = 9 makes the source oscillate. Turning osc off zeroes all four source
  		 // rates in getRate, which freezes x, y and their velocities.
  		 k = 9.0; osc=true;
  		// key = 0 matches no branch in keyAction.
  		stroke=2.0; scount = 0; key  = 0;  
  		// nf = 12 markers, one per ray direction, although fx through fvy are allocated with
  		// length n.
  		nf = 12;
  			fx = new double[n];
  			for(int i=0;i<n;i++){
  			   fx[i] = 0.0;
  			}
  			fy = new double[n];
  			for(int i=0;i<n;i++){
  			   fy[i] = 0.0;
  			}
  			fdx = new double[n];
  			for(int i=0;i<n;i++){
  			   fdx[i] = 0.0;
  			}
  			fdy = new double[n];
  			for(int i=0;i<n;i++){
  			   fdy[i] = 0.0;
  			}
  			fvx = new double[n];
  			for(int i=0;i<n;i++){
  			   fvx[i] = 0.0;
  			}
  			fvy = new double[n];
  			for(int i=0;i<n;i++){
  			   fvy[i] = 0.0;
  			}
  		// The RK4 helper is rebuilt last because its constructor sizes the state from the arrays
  		// just created; building it earlier would read the old or still-null arrays.
  		_ODEi_evolution1 = new _ODE_evolution1();
  	}
  	
  	/**
  	 * This initializes the initialization node
  	 */
  	public MethodWithOneParameter __initMethod = null;
  	/**
  	 * Runs only _initialization1, which sets the start values of a run.
  	 */
  	public void initialize() {
  		_initialization1();
  	}
  	
  	/**
  	 * This evaluates all the nodes with
  	 * non-constant expressions in the evolution section.
  	 */
  	public synchronized void step() {
  		// Synchronized on this model, like the external value methods, so those calls cannot
  		// overlap a step. _ODEi_evolution1 is created only in reset, so reset must run before the
  		// first step.
  		_ODEi_evolution1.step();
  	}
  	
  	/**
  	 * This updates all the other variables
  	 * in the constraints section.
  	 */
  	public void update() {
  		// Re-runs the constraints: launching, parking and recycling particles for all twelve rays,
  		// then resampling ray 1.
  		_constraints1();
  	}
  
  /**
   * Handler for external applications, built with the jar name and this client; _reset and
   * _initialize reset it and _onExit quits it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("talleDor.jar", this);

  // -- variables --

  		public double range = 200.0;
  		public double xmin = -range/2.0;
  		public double xmax = range/2.0;
  		public double ymin = -range/2.0;
  		public double ymax = range/2.0 ;
  		/**
  		 * t is advanced by the solver through a constant rate of 1.0. dt is its step, and
  		 * keyAction makes it negative for one step.
  		 */
  		public double t = 0;
  		public double dt = 0.05 ;
  			public double size = range/40.0;
  			public double size2 = size/2.0;
  		/**
  		 * x and y are the emitting source. vx and vy are its velocity, which launched particles
  		 * add to their ray velocity while osc is on.
  		 */
  		public double x = 0 ;
  			public double y = 0;
  		public double v = range/10.0;
  			public double vx = 0;
  			public double vy = v/10.0;
  		public int n = 300;
  			public int n1 = n-1;
  			public int n2 = n/2;
  		/**
  		 * ic is the last launched slot index and id is the offset, in multiples of n2, that setup
  		 * subtracts from t/dt.
  		 */
  		public int ic = 0;
  			public int id = 0;
  		/*Auxiliary variables*/
  		public double X0[];
  		public double Y0[];
  		public double VX0[];
  		public double VY0[];
  		public double X1[];
  		public double Y1[];
  		public double VX1[];
  		public double VY1[];
  		/*Show v*/
  		public int nv = 10;
  			public int nv2 = n/nv;
  		/**
  		 * VX, VY, X and Y hold every nv-th slot of ray 1 and are refreshed at the end of
  		 * _constraints1.
  		 */
  		public double VX[];
  		public double VY[];
  		public double X[];
  		public double Y[];
  		/*States of x*/
  		public double X2[];
  		public double Y2[];
  		public double VX2[];
  		public double VY2[];
  		public double X3[];
  		public double Y3[];
  		public double VX3[];
  		public double VY3[];
  		public double X4[];
  		public double Y4[];
  		public double VX4[];
  		public double VY4[];
  		public double X5[];
  		public double Y5[];
  		public double VX5[];
  		public double VY5[];
  		public double X6[];
  		public double Y6[];
  		public double VX6[];
  		public double VY6[];
  		public double X7[];
  		public double Y7[];
  		public double VX7[];
  		public double VY7[];
  		public double X8[];
  		public double Y8[];
  		public double VX8[];
  		public double VY8[];
  		public double X9[];
  		public double Y9[];
  		public double VX9[];
  		public double VY9[];
  		public double X10[];
  		public double Y10[];
  		public double VX10[];
  		public double VY10[];
  		public double X11[];
  		public double Y11[];
  		public double VX11[];
  		public double VY11[];
  		public String l_play="play"; public String l_pause="pause"; public String l_reset="reset"; public String l_init="initialize";
  		/**
  		 * playpause swaps this reference between l_play and l_pause.
  		 */
  		public String label="pause";
  		public String l_step="step";
  		public String l_showv="show V"; public boolean showv=false;
  		public String l_osc="oscillation"; public double w=2*Math.PI/5; public double R=size; public double dc=Math.PI/6.0;
  		public boolean init = false;
  		 /**
  		  * k is the spring constant read by getA; osc switches both getA and getv on or off.
  		  */
  		 public double k = 9.0; public boolean osc=true;
  		/**
  		 * key is read by keyAction; scount numbers the saved images.
  		 */
  		public double stroke=2.0; public int scount = 0; public int key  = 0;  
  		public int nf = 12;
  			public double fx[];
  			public double fy[];
  			public double fdx[];
  			public double fdy[];
  			public double fvx[];
  			public double fvy[];
  	
  	// -- evolution1 ----------------------------------------------------------
  	private talleDor_2._ODE_evolution1 _ODEi_evolution1;
  	
  	/**
  	 * Initialization for evolution evolution1 method
  	 */
  	public void _initialization1() {
  				id=0;
  				t=0;
  				vy=v/4;
  				vx=vx;
  	}
  	
  	/**
  	 * Inner class for the runge-kutta evolution method
  	 */
  	private class _ODE_evolution1 implements ODE {
  
  		private RK4 __solver = null;    // reference to the real solver code
  		private double[] __state = null; // array with the values used by the solver
  
  		// local copies of the state used when computing the rates
  			private double _x;
  			private double _vx;
  			private double _y;
  			private double _vy;
  			private double _X0[];
  			private double _Y0[];
  			private double _X1[];
  			private double _Y1[];
  			private double _X2[];
  			private double _Y2[];
  			private double _X3[];
  			private double _Y3[];
  			private double _X4[];
  			private double _Y4[];
  			private double _X5[];
  			private double _Y5[];
  			private double _X6[];
  			private double _Y6[];
  			private double _X7[];
  			private double _Y7[];
  			private double _X8[];
  			private double _Y8[];
  			private double _X9[];
  			private double _Y9[];
  			private double _X10[];
  			private double _Y10[];
  			private double _X11[];
  			private double _Y11[];
  			private double _fx[];
  			private double _fy[];
  		private double _t;
  
  		/**
  		 * Creates the local arrays and the solver
  		 */  
  		_ODE_evolution1() {
  			initArrays();    // create the local arrays
  			__solver = new RK4(this);
  			__solver.initialize(dt); // set the initial step size
  		}
  
  		/**
  		 * Initialize the private array with the ode variables
  		 */
  		private void initArrays() {
  			// The layout is 4 source values, 26 arrays, then t, which gives 5 plus the array
  			// lengths: with n = 300, 5 + 7800 = 7805 entries. The velocity arrays are not part of
  			// the state.
  			__state = new double[ 5+X0.length+Y0.length+X1.length+Y1.length+X2.length+Y2.length+X3.length+Y3.length+X4.length+Y4.length+X5.length+Y5.length+X6.length+Y6.length+X7.length+Y7.length+X8.length+Y8.length+X9.length+Y9.length+X10.length+Y10.length+X11.length+Y11.length+fx.length+fy.length];
  			_X0 = new double[X0.length];
  			_Y0 = new double[Y0.length];
  			_X1 = new double[X1.length];
  			_Y1 = new double[Y1.length];
  			_X2 = new double[X2.length];
  			_Y2 = new double[Y2.length];
  			_X3 = new double[X3.length];
  			_Y3 = new double[Y3.length];
  			_X4 = new double[X4.length];
  			_Y4 = new double[Y4.length];
  			_X5 = new double[X5.length];
  			_Y5 = new double[Y5.length];
  			_X6 = new double[X6.length];
  			_Y6 = new double[Y6.length];
  			_X7 = new double[X7.length];
  			_Y7 = new double[Y7.length];
  			_X8 = new double[X8.length];
  			_Y8 = new double[Y8.length];
  			_X9 = new double[X9.length];
  			_Y9 = new double[Y9.length];
  			_X10 = new double[X10.length];
  			_Y10 = new double[Y10.length];
  			_X11 = new double[X11.length];
  			_Y11 = new double[Y11.length];
  			_fx = new double[fx.length];
  			_fy = new double[fy.length];
  			// After a rebuild, the solver is re-initialized with the current dt so it starts again
  			// on the new state array.
  			if(__solver!=null) __solver.initialize(dt); // set the initial step size
  		}
  
  		// check whether the array size changed
  		private void checkArrays(){
  			if(X0.length!=_X0.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y0.length!=_Y0.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X1.length!=_X1.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y1.length!=_Y1.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X2.length!=_X2.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y2.length!=_Y2.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X3.length!=_X3.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y3.length!=_Y3.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X4.length!=_X4.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y4.length!=_Y4.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X5.length!=_X5.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y5.length!=_Y5.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X6.length!=_X6.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y6.length!=_Y6.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X7.length!=_X7.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y7.length!=_Y7.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X8.length!=_X8.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y8.length!=_Y8.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X9.length!=_X9.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y9.length!=_Y9.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X10.length!=_X10.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y10.length!=_Y10.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(X11.length!=_X11.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(Y11.length!=_Y11.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(fx.length!=_fx.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  			if(fy.length!=_fy.length) {
  				initArrays();    // recreate the local arrays
  				return;
  			}
  		}	
  		// Evolution methods
  				
  		/**
  		 * Advances the solver one step and copies the state back into the model
  		 */
  		void step() {
  			// Order matters. Sizes are checked first, then the current dt goes to the solver so a
  			// negated dt integrates backward. After one RK4 step, the values are copied back from
  			// __state, the array getState supplies, in the order getState wrote them.
  			checkArrays();   // make sure the local state arrays are the appropriate size
  			__solver.setStepSize(dt);  
  			__solver.step();
  			int _i=0;
  				x = __state[_i++];
  				vx = __state[_i++];
  				y = __state[_i++];
  				vy = __state[_i++];
  				
  				// Particle positions come back from the solver; their velocities are not in the
  				// state and stay in VX0 and the other velocity arrays.
  				for(int _ind = 0;_ind<X0.length;_ind++){
  				  X0[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y0.length;_ind++){
  				  Y0[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X1.length;_ind++){
  				  X1[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y1.length;_ind++){
  				  Y1[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X2.length;_ind++){
  				  X2[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y2.length;_ind++){
  				  Y2[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X3.length;_ind++){
  				  X3[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y3.length;_ind++){
  				  Y3[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X4.length;_ind++){
  				  X4[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y4.length;_ind++){
  				  Y4[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X5.length;_ind++){
  				  X5[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y5.length;_ind++){
  				  Y5[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X6.length;_ind++){
  				  X6[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y6.length;_ind++){
  				  Y6[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X7.length;_ind++){
  				  X7[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y7.length;_ind++){
  				  Y7[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X8.length;_ind++){
  				  X8[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y8.length;_ind++){
  				  Y8[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X9.length;_ind++){
  				  X9[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y9.length;_ind++){
  				  Y9[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X10.length;_ind++){
  				  X10[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y10.length;_ind++){
  				  Y10[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<X11.length;_ind++){
  				  X11[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<Y11.length;_ind++){
  				  Y11[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<fx.length;_ind++){
  				  fx[_ind] = __state[_i++];
  				}
  				for(int _ind = 0;_ind<fy.length;_ind++){
  				  fy[_ind] = __state[_i++];
  				}
  			// t is the last entry; it grows by dt each step because its rate is 1.0.
  			t = __state[_i++];
  		}
  		
  		/**
  		 * Returns the array for the ODE evaluation
  		 */
  		public double[] getState(){
  			// Writes the model fields into the state array in the layout fixed by initArrays. The
  			// same array is returned every time, so the solver works on __state itself.
  			int _i=0;
  			__state[_i++] = x;
  			__state[_i++] = vx;
  			__state[_i++] = y;
  			__state[_i++] = vy;
  			for(int _ind=0;_ind<X0.length;_ind++){
  			   __state[_i++] = X0[_ind];
  			}
  			for(int _ind=0;_ind<Y0.length;_ind++){
  			   __state[_i++] = Y0[_ind];
  			}
  			for(int _ind=0;_ind<X1.length;_ind++){
  			   __state[_i++] = X1[_ind];
  			}
  			for(int _ind=0;_ind<Y1.length;_ind++){
  			   __state[_i++] = Y1[_ind];
  			}
  			for(int _ind=0;_ind<X2.length;_ind++){
  			   __state[_i++] = X2[_ind];
  			}
  			for(int _ind=0;_ind<Y2.length;_ind++){
  			   __state[_i++] = Y2[_ind];
  			}
  			for(int _ind=0;_ind<X3.length;_ind++){
  			   __state[_i++] = X3[_ind];
  			}
  			for(int _ind=0;_ind<Y3.length;_ind++){
  			   __state[_i++] = Y3[_ind];
  			}
  			for(int _ind=0;_ind<X4.length;_ind++){
  			   __state[_i++] = X4[_ind];
  			}
  			for(int _ind=0;_ind<Y4.length;_ind++){
  			   __state[_i++] = Y4[_ind];
  			}
  			for(int _ind=0;_ind<X5.length;_ind++){
  			   __state[_i++] = X5[_ind];
  			}
  			for(int _ind=0;_ind<Y5.length;_ind++){
  			   __state[_i++] = Y5[_ind];
  			}
  			for(int _ind=0;_ind<X6.length;_ind++){
  			   __state[_i++] = X6[_ind];
  			}
  			for(int _ind=0;_ind<Y6.length;_ind++){
  			   __state[_i++] = Y6[_ind];
  			}
  			for(int _ind=0;_ind<X7.length;_ind++){
  			   __state[_i++] = X7[_ind];
  			}
  			for(int _ind=0;_ind<Y7.length;_ind++){
  			   __state[_i++] = Y7[_ind];
  			}
  			for(int _ind=0;_ind<X8.length;_ind++){
  			   __state[_i++] = X8[_ind];
  			}
  			for(int _ind=0;_ind<Y8.length;_ind++){
  			   __state[_i++] = Y8[_ind];
  			}
  			for(int _ind=0;_ind<X9.length;_ind++){
  			   __state[_i++] = X9[_ind];
  			}
  			for(int _ind=0;_ind<Y9.length;_ind++){
  			   __state[_i++] = Y9[_ind];
  			}
  			for(int _ind=0;_ind<X10.length;_ind++){
  			   __state[_i++] = X10[_ind];
  			}
  			for(int _ind=0;_ind<Y10.length;_ind++){
  			   __state[_i++] = Y10[_ind];
  			}
  			for(int _ind=0;_ind<X11.length;_ind++){
  			   __state[_i++] = X11[_ind];
  			}
  			for(int _ind=0;_ind<Y11.length;_ind++){
  			   __state[_i++] = Y11[_ind];
  			}
  			for(int _ind=0;_ind<fx.length;_ind++){
  			   __state[_i++] = fx[_ind];
  			}
  			for(int _ind=0;_ind<fy.length;_ind++){
  			   __state[_i++] = fy[_ind];
  			}
  			__state[_i++] = t;
  			return __state;
  		}
  		
  		/**
  		 * Returns the time derivatives, that is the code in the ode section
  		 * @param   state   the input state parameter
  		 * @param   rate    the calculated rates are returned here
  		 */
  		public void getRate(double[] state, double[] rate) {
  			// Unpacks the trial state into private copies rather than the model fields, because
  			// RK4 evaluates rates at intermediate states that must not overwrite the current ones.
  			// Then it fills rate in state order.
  			int _i=0;
  			_x = state[_i++];
  			_vx = state[_i++];
  			_y = state[_i++];
  			_vy = state[_i++];
  			for(int _ind = 0;_ind<X0.length;_ind++){
  			   _X0[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y0.length;_ind++){
  			   _Y0[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X1.length;_ind++){
  			   _X1[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y1.length;_ind++){
  			   _Y1[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X2.length;_ind++){
  			   _X2[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y2.length;_ind++){
  			   _Y2[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X3.length;_ind++){
  			   _X3[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y3.length;_ind++){
  			   _Y3[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X4.length;_ind++){
  			   _X4[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y4.length;_ind++){
  			   _Y4[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X5.length;_ind++){
  			   _X5[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y5.length;_ind++){
  			   _Y5[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X6.length;_ind++){
  			   _X6[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y6.length;_ind++){
  			   _Y6[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X7.length;_ind++){
  			   _X7[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y7.length;_ind++){
  			   _Y7[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X8.length;_ind++){
  			   _X8[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y8.length;_ind++){
  			   _Y8[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X9.length;_ind++){
  			   _X9[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y9.length;_ind++){
  			   _Y9[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X10.length;_ind++){
  			   _X10[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y10.length;_ind++){
  			   _Y10[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<X11.length;_ind++){
  			   _X11[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<Y11.length;_ind++){
  			   _Y11[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<fx.length;_ind++){
  			   _fx[_ind] = state[_i++];
  			}
  			for(int _ind = 0;_ind<fy.length;_ind++){
  			   _fy[_ind] = state[_i++];
  			}
  			_t = state[_i++];
  			int _j = 0;
  			// x' and y' come from getv and vx' and vy' from getA, so with osc off all four are 0
  			// and the source stays put.
  			rate[_j++] = _ODE_evolution1_1(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			rate[_j++] = _ODE_evolution1_2(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			rate[_j++] = _ODE_evolution1_3(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			rate[_j++] = _ODE_evolution1_4(_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			// Particle rates are read from the model's velocity arrays, not from the state, so
  			// each particle moves in a straight line at its launch velocity. With dt = 0.05 and a
  			// velocity of 20, a coordinate grows by 1.0 per step, and RK4 gives that exactly
  			// because the rate is constant.
  			for(int _k=0;_k<X0.length;_k++){
  				rate[_j++] = _ODE_evolution1_5(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y0.length;_k++){
  				rate[_j++] = _ODE_evolution1_6(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X1.length;_k++){
  				rate[_j++] = _ODE_evolution1_7(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y1.length;_k++){
  				rate[_j++] = _ODE_evolution1_8(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X2.length;_k++){
  				rate[_j++] = _ODE_evolution1_9(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y2.length;_k++){
  				rate[_j++] = _ODE_evolution1_10(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X3.length;_k++){
  				rate[_j++] = _ODE_evolution1_11(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y3.length;_k++){
  				rate[_j++] = _ODE_evolution1_12(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X4.length;_k++){
  				rate[_j++] = _ODE_evolution1_13(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y4.length;_k++){
  				rate[_j++] = _ODE_evolution1_14(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X5.length;_k++){
  				rate[_j++] = _ODE_evolution1_15(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y5.length;_k++){
  				rate[_j++] = _ODE_evolution1_16(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X6.length;_k++){
  				rate[_j++] = _ODE_evolution1_17(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y6.length;_k++){
  				rate[_j++] = _ODE_evolution1_18(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X7.length;_k++){
  				rate[_j++] = _ODE_evolution1_19(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y7.length;_k++){
  				rate[_j++] = _ODE_evolution1_20(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X8.length;_k++){
  				rate[_j++] = _ODE_evolution1_21(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y8.length;_k++){
  				rate[_j++] = _ODE_evolution1_22(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X9.length;_k++){
  				rate[_j++] = _ODE_evolution1_23(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y9.length;_k++){
  				rate[_j++] = _ODE_evolution1_24(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X10.length;_k++){
  				rate[_j++] = _ODE_evolution1_25(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y10.length;_k++){
  				rate[_j++] = _ODE_evolution1_26(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<X11.length;_k++){
  				rate[_j++] = _ODE_evolution1_27(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<Y11.length;_k++){
  				rate[_j++] = _ODE_evolution1_28(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			// Markers move with fvx and fvy, set by setEfield; entries past nf use whatever those
  			// arrays hold, 0 after reset.
  			for(int _k=0;_k<fx.length;_k++){
  				rate[_j++] = _ODE_evolution1_29(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			for(int _k=0;_k<fy.length;_k++){
  				rate[_j++] = _ODE_evolution1_30(_k,_x,_vx,_y,_vy,_X0,_Y0,_X1,_Y1,_X2,_Y2,_X3,_Y3,_X4,_Y4,_X5,_Y5,_X6,_Y6,_X7,_Y7,_X8,_Y8,_X9,_Y9,_X10,_Y10,_X11,_Y11,_fx,_fy,_t);
  			}
  			// A rate of 1 for t makes it advance by exactly the step size.
  			rate[_j++] = 1.0;
  		}
  		
  		/**
  		 * _ODE_evolution1_1 to _4 give the source derivatives; they receive the whole unpacked
  		 * trial state but read only x, vx, y and vy.
  		 */
  		private double _ODE_evolution1_1(double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return getv(vx);
  		}
  		private double _ODE_evolution1_2(double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return getA(x);
  		}
  		private double _ODE_evolution1_3(double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return getv(vy);
  		}
  		private double _ODE_evolution1_4(double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return getA(y);
  		}
  		/**
  		 * _5 to _28 follow the state order, X then Y for rays 0 to 11, and return the VX or VY
  		 * entry at the given index.
  		 */
  		private double _ODE_evolution1_5(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX0[index];
  		}
  		private double _ODE_evolution1_6(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY0[index];
  		}
  		private double _ODE_evolution1_7(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX1[index];
  		}
  		private double _ODE_evolution1_8(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY1[index];
  		}
  		private double _ODE_evolution1_9(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX2[index];
  		}
  		private double _ODE_evolution1_10(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY2[index];
  		}
  		private double _ODE_evolution1_11(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX3[index];
  		}
  		private double _ODE_evolution1_12(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY3[index];
  		}
  		private double _ODE_evolution1_13(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX4[index];
  		}
  		private double _ODE_evolution1_14(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY4[index];
  		}
  		private double _ODE_evolution1_15(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX5[index];
  		}
  		private double _ODE_evolution1_16(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY5[index];
  		}
  		private double _ODE_evolution1_17(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX6[index];
  		}
  		private double _ODE_evolution1_18(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY6[index];
  		}
  		private double _ODE_evolution1_19(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX7[index];
  		}
  		private double _ODE_evolution1_20(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY7[index];
  		}
  		private double _ODE_evolution1_21(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX8[index];
  		}
  		private double _ODE_evolution1_22(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY8[index];
  		}
  		private double _ODE_evolution1_23(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX9[index];
  		}
  		private double _ODE_evolution1_24(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY9[index];
  		}
  		private double _ODE_evolution1_25(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX10[index];
  		}
  		private double _ODE_evolution1_26(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY10[index];
  		}
  		private double _ODE_evolution1_27(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VX11[index];
  		}
  		private double _ODE_evolution1_28(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return VY11[index];
  		}
  		/**
  		 * _29 and _30 return the marker velocities stored by setEfield.
  		 */
  		private double _ODE_evolution1_29(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return fvx[index];
  		}
  		private double _ODE_evolution1_30(int index,double x,double vx,double y,double vy,double X0[],double Y0[],double X1[],double Y1[],double X2[],double Y2[],double X3[],double Y3[],double X4[],double Y4[],double X5[],double Y5[],double X6[],double Y6[],double X7[],double Y7[],double X8[],double Y8[],double X9[],double Y9[],double X10[],double Y10[],double X11[],double Y11[],double fx[],double fy[],double t){ 
  			return fvy[index];
  		}
  	}
  	
  	// constraints
  	
  	/**
  	 * Method with the code to calculate the constraints
  	 */
  	public void _constraints1() {
  	// Runs setup for rays 0 to 11 in increasing order. Ray 11 must come last, because setup raises
  	// id only when j is 11, and the new offset then applies to every ray in the next pass.
  	setup(0,X0,Y0,VX0,VY0);
  	setup(1,X1,Y1,VX1,VY1);
  	setup(2,X2,Y2,VX2,VY2);
  	setup(3,X3,Y3,VX3,VY3);
  	setup(4,X4,Y4,VX4,VY4);
  	setup(5,X5,Y5,VX5,VY5);
  	setup(6,X6,Y6,VX6,VY6);
  	setup(7,X7,Y7,VX7,VY7);
  	setup(8,X8,Y8,VX8,VY8);
  	setup(9,X9,Y9,VX9,VY9);
  	setup(10,X10,Y10,VX10,VY10);
  	setup(11,X11,Y11,VX11,VY11);
  	// Samples ray 1 at slots 0, 10, ..., 290 into indices 0 to 29. i/nv is integer division, so
  	// slot 150 lands at index 15.
  	for(int i=0;i<n;i+=nv) {
  		VX[i/nv]=VX1[i];
  		VY[i/nv]=VY1[i];
  		X[i/nv]=X1[i];
  		Y[i/nv]=Y1[i];
  	}
  	}
  }
