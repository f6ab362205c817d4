package garvetia;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.numerics.ODE;

/**
* This java class corresponds to the Model section of the EJS code
*/ 
public class garvetia_2 implements Model, ExternalClient{
/**
* The simulation engine
*/
public garvetiaSimulation _simulation = null;
/**
* The view
*/
public garvetiaView _view = null;
/**
* A reference to this Model
*/
public garvetia_2 _model=this;
private String[] __theArguments = null;
private LauncherApplet __theApplet = null;
public MethodWithOneParameter __initMethod = null;

/**
* Runs this model from the command line
*/
static public void main(String[] _args)
{
  new garvetia_2(_args);
} // End of main method

/**
 * Command-line constructor: no frame, URL or applet, so _getParameter falls back to scanning these
 * arguments.
 */
public garvetia_2(String[] _args)
{
  this(null, (java.awt.Frame)null, (java.net.URL)null, (LauncherApplet) null, _args);
} // End of main(String[]) constructor

/**
* Creates a new model in the given frame with the given url and string[] arguments
*/
public garvetia_2(String _simulationName,java.awt.Frame _frame,java.net.URL _url,LauncherApplet _applet,String[] _args) {
__theArguments=_args;
__theApplet=_applet;
// Forces '.' as the decimal separator on the shared default format before any number is parsed or
// shown.
if(java.text.NumberFormat.getInstance() instanceof DecimalFormat)
  ((DecimalFormat) java.text.NumberFormat.getInstance()).getDecimalFormatSymbols().setDecimalSeparator('.');
// Every field initializer has already run by this point, so the simulation sees the default
// variable values.
_simulation = new garvetiaSimulation(_model,_simulationName,_frame,_url);
_view = (garvetiaView) _simulation.getView();
} // End of model constructor

/**
* Gets the view
*/
public View getView() { return _view; }

/**
* Gets the simulation
*/
public org.opensourcephysics.ejs.Simulation getSimulation() { return _simulation; }

/**
* Returns the applet
*/
public LauncherApplet _getApplet() { return __theApplet; }

/**
* Plays the simulation
*/
public void _play() { _simulation.play(); }

/**
* Pauses the simulation
*/
public void _pause() { _simulation.pause(); }

/**
* Steps the simulation
*/
public void _step() { _simulation.step(); }

/**
* Sets the fps of the simulation
*/
public void _setFPS(int fps) { _simulation.setFPS(fps); }

/**
* Sets the delay of the simulation
*/
public void _setDelay(int delay) { _simulation.setDelay(delay); }

/**
* Resets the model
*/
public void _reset() {
  // External apps are reset before the simulation so they do not push stale values into the fresh
  // state.
  _external.reset();
  _simulation.reset();
  // The init hook is given 0 and this model; it only runs after the simulation reset has finished.
  if(__initMethod!=null) __initMethod.invoke(0, _model);
}

/**
* Initializes the model
*/
public void _initialize() {
  _external.reset();
  _simulation.initialize();
}

/**
* Shows a message alert
* @param ID the ID for the view where the alert is necessary
* @param Title the title of the alert
* @param Message the message to be show in the alert
*/
public void _alert(String ID, String Title, String Message) {
  // With a view the alert is attached to the element named by ID; otherwise it goes to the
  // simulation's parent component.
  if(_view!=null)
    javax.swing.JOptionPane.showMessageDialog(_view.getVisual(ID),Message,Title,1);
  else
    javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),Message,Title,1);
}

/**
* Prints string to standard output
*/
public void _print(String _string) {
  if(_view!=null)
    _view.print(_string);
  else
    System.out.print(_string);
}

/**
* Prints string to standard output
*/
public void _println(String _string) {
  if(_view!=null)
    _view.println(_string);
  else
    System.out.println(_string);
}

/**
* Prints newline to standard output
*/
public void _println() {
  if(_view!=null)
    _view.println();
  else
    System.out.println();
}

/**
* Clears the messages
*/
public void _clearMessages() {
  if(_view!=null)
    _view.clearMessages();
}

/**
* Formats value and returns a string
* @param Value the value to be formatted
* @param Pattern the pattern to format the value with in case it is a number
*/
public String _format(double Value, String Pattern) {
DecimalFormat DecimalFormat001 = new DecimalFormat(Pattern);
return DecimalFormat001.format(Value);
}

/**
* Gets a parameter named Name
*/
public String _getParameter(String Name) {
int _i;
// An applet reads its parameters from the page; otherwise the command-line arguments are searched.
if(__theApplet!=null)
  return __theApplet.getParameter(Name);
else {
  if(__theArguments==null)
    return null;
  for (_i=0; _i<__theArguments.length;_i++) {
    // Arguments are matched as "-Name value" pairs, and the first match followed by a value wins.
    // A flag in last place with no value is skipped, and null is returned if nothing matches.
    if(__theArguments[_i].equals("-"+Name)) {
      if(_i+1<__theArguments.length)
        return __theArguments[_i+1];
    }
  }
}
return null;
}

/**
* Returns the arguments that were used to start the model
*/
public String[] _getArguments() {
return __theArguments;
}

/**
* Determines whether the model is playing or not
*/
public boolean _isPlaying() { return _simulation.isPlaying(); }

/**
* Determines whether the model is paused or not
*/
public boolean _isPaused() { return _simulation.isPaused(); }

/**
* Determines whether the model is running in an applet
*/
public boolean _isApplet() { return __theApplet!=null; }

/**
* Sets the parent component name
*/
public void _setParentComponent(final String name) {
  _simulation.setParentComponent(name);
}

/**
* Save an image file from a view
*/
public boolean _saveImage(final String fileName, final String elementName) {
  return _simulation.saveImage(fileName,elementName);
}

/**
* Save the state to a file
*/
public boolean _saveState(final String file) {
  return _simulation.saveState(file);
}

/**
* Save variables to a file
*/
public boolean _saveVariables(final String file, final ArrayList list) {
  return _simulation.saveVariables(file,list);
}

/**
* Save variables to a file
*/
public boolean _saveVariables(final String file, final String list) {
  return _simulation.saveVariables(file,list);
}

/**
* Save a text to a file
*/
public boolean _saveText(final String file, final StringBuffer text) {
  return _simulation.saveText(file,text);
}

/**
* Save a text to a file
*/
public boolean _saveText(final String file, final String text) {
  return _simulation.saveText(file,text);
}

/**
* Read a state from a file
*/
public boolean _readState(final String file) {
  return _simulation.readState(file);
}

/**
* Read variables from a file
*/
public boolean _readVariables(final String file, final ArrayList list) {
  return _simulation.readVariables(file,(java.net.URL)null,list);
}

/**
* Read variables from a file
*/
public boolean _readVariables(final String file, final String list) {
  return _simulation.readVariables(file,(java.net.URL)null,list);
}

/**
* Read a text from a file
*/
public String _readText(final String file) {
  return _simulation.readText(file);
}

/**
* Sets a series of numerical values to arbitrary variables
*/
public boolean _setVariables(final String varNames, final String varValues, final String separator) {
  return _simulation.setVariables(varNames,varValues,separator);
}

/**
* Sets a series of numerical values to arbitrary variables
*/
public boolean _setVariables(final String pairs) {
  return _simulation.setVariables(pairs);
}

/**
* Gets the value of arbitrary variable(s)
*/
public String _getVariables(final String varNames) {
  return _simulation.getVariable(varNames);
}

/**
* Clean up a view
*/
public void _clearView() {
  if(_view!=null)
    _view.initialize();
}

/**
* Clean up a view and reset
*/
public void _resetView() {
  if(_view!=null) {
    _view.reset();
    _view.initialize();
  }
}

/**
* Exit code
*/
public void _onExit() { _external.quit(); _view.onExit(); }

/**
* Returns the command to run the external application
*/
public String _externalInitCommand(final String _variableSuffix) {
  // Always returns an empty command, because this model uses no external application variables.
  return new StringBuffer().toString();
}

/**
* Called by the external application to get the values of the corresponding variables
* @param _isInitialization true if this method has been called just after launching the program
* @param _theApp reference to the application launched by this client
*/
synchronized public void _externalGetValues(final boolean _isInitialization, final ExternalApp _theApp) {
}

/**
* Called by the external application to copy to its variables values held by this client
* @param _isNotEjsReset true if the external application is NOT being reset
* @param _theApp reference to the application launched by this client
*/
synchronized public void _externalSetValues(final boolean _isNotEjsReset, final ExternalApp _theApp) {
}

/**
 * External apps are managed under the jar name "garvetia.jar", with this model as the client.
 */
private ExternalAppsHandler _external = new ExternalAppsHandler("garvetia.jar",this);
public double range = 200.0; // variable range : 8;double
public double xmin = -range/2; // variable xmin : 8;double
public double xmax = range/2; // variable xmax : 8;double
public double ymin = -range/2; // variable ymin : 8;double
public double ymax = range/2; // variable ymax : 8;double
public double t = 0.0; // variable t : 8;double
public double dt = 0.05; // variable dt : 8;double
/**
 * Every geometry value derives from range. With range 200: size 5, size2 10, D 2.5, w 20 and w2
 * 40.
 */
public double size = range/40; // variable size : 8;double
public double size2 = size*2; // variable size2 : 8;double
public double D = size/2; // variable D : 8;double
public double w = 4*size; // variable w : 8;double
public double w2 = w*2; // variable w2 : 8;double
public double zero = 0.0; // variable zero : 8;double
public double stroke = 2.0; // variable stroke : 8;double
public double yw = size*1.5; // variable yw : 8;double
public double cw = 0.0; // variable cw : 8;double
/**
 * These are the circuit corners. With range 200: xa = -100+20 = -80, xb = 80, xc = -25, xd = 25,
 * ya = 80, yb = -80, yc = 30 and yd = 25.
 */
public double xa = xmin+2*size2; // variable xa : 8;double
public double xb = -xa; // variable xb : 8;double
public double xc = -w-size; // variable xc : 8;double
public double xd = -xc; // variable xd : 8;double
public double ya = ymax-w; // variable ya : 8;double
public double yb = -ya; // variable yb : 8;double
public double yc = ymax/2-w; // variable yc : 8;double
public double yd = yc-size; // variable yd : 8;double
public double[] x1; // variable x1 : 12;double[]
public double[] y1; // variable y1 : 12;double[]
public double[] x2; // variable x2 : 12;double[]
public double[] y2; // variable y2 : 12;double[]
public double[] x3; // variable x3 : 12;double[]
public double[] y3; // variable y3 : 12;double[]
public double[] x4; // variable x4 : 12;double[]
public double[] y4; // variable y4 : 12;double[]
public String l_play = "play"; // variable l_play : 10;String
public String l_pause = "pause"; // variable l_pause : 10;String
public String l_reset = "reset"; // variable l_reset : 10;String
public String l_init = "initialize"; // variable l_init : 10;String
public String label = "play"; // variable label : 10;String
public String l_step = "step"; // variable l_step : 10;String
public String l_V0 = "10V"; // variable l_V0 : 10;String
public String l_VR1 = ""; // variable l_VR1 : 10;String
public String l_VR2 = ""; // variable l_VR2 : 10;String
public String l_VC = ""; // variable l_VC : 10;String
public String l_charge = "charge"; // variable l_charge : 10;String
public String l_discharge = "discharge"; // variable l_discharge : 10;String
public String l_c = l_discharge; // variable l_c : 10;String
public double V0 = 10.0; // variable V0 : 8;double
public double VC = 0.0; // variable VC : 8;double
public double R1 = 1.0; // variable R1 : 8;double
public double R2 = 1.0; // variable R2 : 8;double
/**
 * Gives RC time constants of about 10 with the default R1 = R2 = 1.
 */
public double C = 9.99991; // variable C : 8;double
public double I = 0.0; // variable I : 8;double
public double RC1 = R1*C; // variable RC1 : 8;double
public double RC2 = R2*C; // variable RC2 : 8;double
public double VR1 = 0.0; // variable VR1 : 8;double
public double VR2 = 0.0; // variable VR2 : 8;double
public boolean charge = false; // variable charge : 11;boolean
public boolean change = false; // variable change : 11;boolean
public int n = 25; // variable n : 4;int
/**
 * With n = 25: n4 = 100, n3 = 75 and n7 = 175, which is the number of points in X and Y.
 */
public int n4 = n*4; // variable n4 : 4;int
public int n3 = n*3; // variable n3 : 4;int
public int n7 = n3+n4; // variable n7 : 4;int
public double[] xm; // variable xm : 12;double[]
public double[] ym; // variable ym : 12;double[]
public double[] xs; // variable xs : 12;double[]
public double[] ys; // variable ys : 12;double[]
public double[] X; // variable X : 12;double[]
public double[] Y; // variable Y : 12;double[]
public double x = 0.0; // variable x : 8;double
public double y = 0.0; // variable y : 8;double
public int s = 0; // variable s : 4;int
/**
 * Path length used to space the n7 points. With the defaults: 2*55 + 2*160 + 320 = 750, so d =
 * 750/176 ≈ 4.26.
 */
public double L = 2*(xc-xa)+2*(xb-xa)+4*ya; // variable L : 8;double
public double d = L/(n7+1); // variable d : 8;double
public double ds = 0.0; // variable ds : 8;double
public double sign = -1.0; // variable sign : 8;double
public int ne = 20; // variable ne : 4;int
public double EX = 0.0; // variable EX : 8;double
public double[] EY; // variable EY : 12;double[]
public double EV = 0.0; // variable EV : 8;double
public int nx = 6; // variable nx : 4;int
public int ny = 20; // variable ny : 4;int
public double[][][] data; // variable data : 12;double[][][]
/**
* Initialization method 1 @ garvetia_2
*/
public void _initialization1 () {
// Flips charge from its reset value of false, so each initialization starts in charge mode and
// recomputes I.
toggleaction ();
// Initializing EY
double EH2 = (w2*3.0)/ne;
double maxh = 3.0*w-EH2/2.0;
for (int i = 0; i<ne; i++) {
   EY [i] = maxh-i*EH2;
}
// Initializing data
double dx = (6*size)/(nx+0.5);
double dy = (w2*3.0)/ny;
for (int i = 0; i < nx; i++) {
  for (int j = 0; j < ny; j++) {
    data [i][j][0] = -3*size+(i+0.97)*dx;
    data [i][j][1] = w2*1.5-(j+0.5)*dy;
    // Slot 2 is filled by _constraints1, and slot 4 is left at 0.
    data [i][j][3] = 0;
  }
}
}  // End of initialization method 1 @ garvetia_2

/**
* Inner ODE class _ODEi_evolution1
*/
private class _ODE_evolution1 implements ODE {
  private org.opensourcephysics.numerics.RK4 __solver = null;
  private double[] __state = null;
  private double current;
  private double time;
  /**
  * The constructor
  */
  _ODE_evolution1 ( ) {
    initArrays();
    __solver = new org.opensourcephysics.numerics.RK4 ( this);
    __solver.initialize (dt);
  } // End of _ODEi_evolution1 constructor

  private void initArrays ( ) {
    __state = new double[2];
  } // End of initArrays () method

  /**
  * Steps the ODE
  */
  void step ( ) {
    // The step size is read from dt on every step, so changes to dt take effect right away.
    __solver.setStepSize (dt);
    __solver.step ();
    int i = 0;
    // The order must match getState and getRate: index 0 is I, and index 1 is t.
    I = __state[i++];
    t = __state[i++];
  } // End of step () method

  /**
  * Gets the State array
  */
  public double[] getState ( ) {
    int i = 0;
    __state[i++] = I;
    __state[i++] = t;
    return __state;
  } // End of getState () method

  /**
  * Gets the Rate array
  */
  public void getRate (double[] _state,double[] _rate ) {
    int i = 0;
    current = _state[i++];
    time = _state[i++];
    int j = 0;
    _rate[j++] = _ODE_evolution1_1(current,time);
    // Time advances at rate 1, so t tracks the integration time.
    _rate[j++] = 1.0;
  } // End of getRate method

  private double _ODE_evolution1_1 (double current,double time)  {
    return  getrate(current);
  }
} // End of _ODE_evolution1 class
private _ODE_evolution1 _ODEi_evolution1;

/**
* Constraints method 1 @ garvetia_2
*/
public void _constraints1 () {
if(_isPlaying() && !change) {
  if(charge) {
    VR1 = I*R1;
    VC = V0-VR1;
    VR2 = 0;
  } else {
    // While discharging, the capacitor voltage is the voltage across R2.
    VC = I*R2;
    VR2 = VC;
    VR1 = 0;
  }
  // The dot phase moves by I*dt against sign and is wrapped into [0, d]. A single subtraction only
  // keeps it in range while |I*dt| stays at or below d.
  ds-=sign*I*dt;
  if(ds > d) {
    ds-=d;
  } else if (ds < 0){
    ds+=d;
  }
}
drawp(ds);
// change lasts for a single update only.
change = false;
l_VR1 = "VR1="+dvalue(VR1);
l_VR2 = "VR2="+dvalue(VR2);
l_VC = "VC="+dvalue(VC);
// Field strength scales with VC/V0. At full charge EX = 15 and each data x slot gets -30/6.5 ≈
// -4.62.
EX = 3*size/V0*VC;
EV = -2*EX;
for(int i = 0; i < nx; i++) {
  for(int j = 0; j < ny; j++) {
    data[i][j][2] = EV/(nx+0.5);
  }
}
// With VC = V0 this gives cw = size2 = 10.
cw = VC/V0*size2;
}  // End of constraints method 1 @ garvetia_2

/**
* Method zh_tw
*/
public void zh_tw () {
l_play = "\u013d\u02dd\u00a9\u0144";
l_init = "\u015e\u011b\u00a9l\u00a4\u0106";
l_reset = "\u00ad\u00ab\u0142]";
l_pause = "\u013d\u010c\u00b0\u00b1";
l_step = "\u00abe\u00b6i\u00a4@\u00ae\u0107";
label = l_play;
l_charge = "\u0104R\u0105q";
l_discharge = "\u00a9\u0144\u0105q";
// The model is re-initialized so the new labels are shown. This also flips charge through
// toggleaction.
_initialize();
}  // End of method zh_tw

/**
* Method locale
*/
public void locale (String language) {
// Only "zh_tw" is recognised; any other language leaves the labels as they are. A null language
// throws.
if(language.equals("zh_tw")) {
  zh_tw();
}
}  // End of method locale

/**
* Method playpause
*/
public void playpause () {
// Compares references, not text. This works because label is only ever assigned the l_play or
// l_pause object.
if(label == l_play) {
  label = l_pause;
  _play();
} else {
  label = l_play;
  _pause();
}
}  // End of method playpause

/**
* Method getrate
*/
public double getrate (double I){ 
if(charge) {
  return -I/(R1*C);
} else {
  return -I/(R2*C);
}
}  // End of method getrate

/**
* Method toggleaction
*/
public void toggleaction () {
// Every mode switch goes through action(), so the current and the drawing are reset together.
charge = !charge;
action();
}  // End of method toggleaction

/**
* Method action
*/
public void action () {
if(charge) {
  l_c = l_charge;
  // The starting current comes from the present VC, which makes the circuit continue smoothly
  // after a switch or a slider change. With VC = 0 and V0 = 10, I = 10.
  I = (V0-VC)/R1;
  sign = 1;
  yw = -1.5*size;
} else {
  l_c = l_discharge;
  I = VC/R2;
  sign = -1;
  yw = 1.5*size;
}
// Stops the next _constraints1 call from overwriting the voltages before they match the new I.
change = true;
}  // End of method action

/**
* Method drawp
*/
public void drawp (double ds){
  // Initializing X, Y
  X[0] = xc-ds;
  Y[0] = 0.0;
  s = 0;
  for (int i = 1; i < n7; i++) {
    int i1 = i-1;
    if (s == 0) {
     X[i] = X[i1]-d;
     if (X[i] < xa) {
       Y[i] = sign*(xa-X[i]);
       X[i] = xa;
       s++;
     } else {
       Y[i] = 0;
     }
    } else if  (s == 1) {
      Y[i] = Y[i1]+sign*d;
      if (charge) {
        if (Y[i] > ya) {
          X[i] = xa+(Y[i]-ya);
          Y[i] = ya;
          s++;
        } else {
          X[i] = xa;
        }
      } else {
        if (Y[i] < yb) {
          X[i] = xa+yb-Y[i];
          Y[i] = yb;
          s++;
        } else {
          X[i] = xa;
        }
      }
    } else if (s == 2) {
      X[i] = X[i1]+d;
      if (X[i] > xb) {
        Y[i] = sign*(ya-(X[i]-xb));
        X[i] = xb;
        s++;
      } else {
        Y[i] = sign*ya;
      }
    } else if (s == 3) {
      Y[i] = Y[i1]-d*sign;
      if (charge) {
        if (Y[i] < 0) {
          X[i] = xb+Y[i];
          Y[i] = 0;
          s++;
        } else {
          X[i] = xb;
        }
      } else {
        if (Y[i] > 0) {
          X[i] = xb-Y[i];
          Y[i] = 0;
          s++;
        } else {
          X[i] = xb;
        }
      }
    } else if (s == 4) {
      X[i] = X[i1]-d;
      // On this segment the overshoot is not carried over: the point is placed at d from the axis.
      if (X[i] < xd) {
        X[i] = xb;
        Y[i] = -sign*d;
        s++;
      } else {
        Y[i] = 0.0;
      }
    } else if (s == 5) {
      Y[i] = Y[i1]-sign*d;
      if (charge) {
        if (Y[i] < yb) {
          X[i] = xb-(yb-Y[i]);
          Y[i] = yb;
          s++;
        } else {
          X[i] = xb;
        }
      } else {
        if (Y[i] > ya) {
          X[i] = xb-(Y[i]-ya);
          Y[i] = ya;
          s++;
        } else {
          X[i] = xb;
        }
      }
    } else if (s == 6) {
      X[i] = X[i1]-d;
      if (X[i] < xa) {
        if (charge) {
          Y[i] = yb+xa-X[i];
          X[i] = xa;
          s++;
        } else {
          Y[i] = ya-(xa-X[i]);
          X[i] = xa;
          s++;
        }
      } else {
        Y[i] = yb*sign;
      }
    } else if (s == 7) {
      X[i] = xa;
      Y[i] = Y[i1]+sign*d;
    }
  }
}  // End of method drawp

/**
* Method dvalue
*/
public String dvalue (double d){ 
// Truncates toward zero to two decimals, so 3.456 gives "3.45 V" and -3.456 gives "-3.45 V".
return (int)(d*100)/100.0+" V";
}  // End of method dvalue

/**
* Method for ParticleCL variable x
*/
public double _method_for_ParticleCL_x () {
return -w;
}  // End of method _method_for_ParticleCL_x

/**
* Method for ParticleCL variable sizey
*/
public double _method_for_ParticleCL_sizey () {
return w2*3.0;
}  // End of method _method_for_ParticleCL_sizey

/**
* Method for ParticleCR variable sizey
*/
public double _method_for_ParticleCR_sizey () {
return w2*3.0;
}  // End of method _method_for_ParticleCR_sizey

/**
* Method for SpringC variable x
*/
public double _method_for_SpringC_x () {
return -w;
}  // End of method _method_for_SpringC_x

/**
* Method for SpringC variable y
*/
public double _method_for_SpringC_y () {
return ymax-w;
}  // End of method _method_for_SpringC_y

/**
* Method for SpringC2 variable x
*/
public double _method_for_SpringC2_x () {
return -w;
}  // End of method _method_for_SpringC2_x

/**
* Method for SpringC2 variable y
*/
public double _method_for_SpringC2_y () {
return ymin+w;
}  // End of method _method_for_SpringC2_y

/**
* Method for battery1 variable x
*/
public double _method_for_battery1_x () {
return xmin+size2;
}  // End of method _method_for_battery1_x

/**
* Method for battery1 variable sizex
*/
public double _method_for_battery1_sizex () {
return 2*size2;
}  // End of method _method_for_battery1_sizex

/**
* Method for battery2 variable x
*/
public double _method_for_battery2_x () {
return xmin+1.5*size2;
}  // End of method _method_for_battery2_x

/**
* Method for ArrowLU variable sizey
*/
public double _method_for_ArrowLU_sizey () {
return ymax/2-w-size;
}  // End of method _method_for_ArrowLU_sizey

/**
* Method for TextV0 variable x
*/
public double _method_for_TextV0_x () {
return xa-size/2;
}  // End of method _method_for_TextV0_x

/**
* Method for TextV0 variable y
*/
public double _method_for_TextV0_y () {
return yc+size/2;
}  // End of method _method_for_TextV0_y

/**
* Method for TextVR1 variable y
*/
public double _method_for_TextVR1_y () {
return ya+size2;
}  // End of method _method_for_TextVR1_y

/**
* Method for TextVR2 variable y
*/
public double _method_for_TextVR2_y () {
return yb-size2;
}  // End of method _method_for_TextVR2_y

/**
* Method for TextVC variable y
*/
public double _method_for_TextVC_y () {
return 1.5*w2;
}  // End of method _method_for_TextVC_y

/**
* Method for ParticleL variable x
*/
public double _method_for_ParticleL_x () {
return -3*size;
}  // End of method _method_for_ParticleL_x

/**
* Method for ParticleL variable sizey
*/
public double _method_for_ParticleL_sizey () {
return (w2*3.0);
}  // End of method _method_for_ParticleL_sizey

/**
* Method for ParticleR variable x
*/
public double _method_for_ParticleR_x () {
return 3*size;
}  // End of method _method_for_ParticleR_x

/**
* Method for ParticleR variable sizey
*/
public double _method_for_ParticleR_sizey () {
return w2*3.0;
}  // End of method _method_for_ParticleR_sizey

/**
* Method for reset action
*/
public void _method_for_reset_action () {
_reset();
}  // End of method _method_for_reset_action

/**
* Method for playpause action
*/
public void _method_for_playpause_action () {
playpause();
}  // End of method _method_for_playpause_action

/**
* Method for CheckBox action
*/
public void _method_for_CheckBox_action () {
toggleaction();
}  // End of method _method_for_CheckBox_action

/**
* Method for SliderR1 dragaction
*/
public void _method_for_SliderR1_dragaction () {
action();
}  // End of method _method_for_SliderR1_dragaction

/**
* Method for SliderR2 dragaction
*/
public void _method_for_SliderR2_dragaction () {
action();
}  // End of method _method_for_SliderR2_dragaction

/**
* Method for SliderC dragaction
*/
public void _method_for_SliderC_dragaction () {
action();
}  // End of method _method_for_SliderC_dragaction

public void reset() {
  range = 200.0 ;
  xmin = -range/2 ;
  xmax = range/2 ;
  ymin = -range/2 ;
  ymax = range/2 ;
  t = 0.0 ;
  dt = 0.05 ;
  size = range/40 ;
  size2 = size*2 ;
  D = size/2 ;
  w = 4*size ;
  w2 = w*2 ;
  zero = 0.0 ;
  stroke = 2.0 ;
  yw = size*1.5 ;
  cw = 0.0 ;
  xa = xmin+2*size2 ;
  xb = -xa ;
  xc = -w-size ;
  xd = -xc ;
  ya = ymax-w ;
  yb = -ya ;
  yc = ymax/2-w ;
  yd = yc-size ;
  // Wire polylines are rebuilt from the corners recomputed above, so they must come after those
  // corners.
  x1 = new double[] {xa,xa,-w} ;
  y1 = new double[] {yc,ya,ya} ;
  x2 = new double[] {w,xb,xb} ;
  y2 = new double[] {ya,ya,zero} ;
  x3 = new double[] {xc,xa,xa,-w} ;
  y3 = new double[] {0,0,yb,yb} ;
  x4 = new double[] {-xc,xb,xb,w} ;
  y4 = new double[] {0,0,yb,yb} ;
  l_play = "play" ;
  l_pause = "pause" ;
  l_reset = "reset" ;
  l_init = "initialize" ;
  label = "play" ;
  l_step = "step" ;
  l_V0 = "10V" ;
  l_VR1 = "" ;
  l_VR2 = "" ;
  l_VC = "" ;
  l_charge = "charge" ;
  l_discharge = "discharge" ;
  l_c = l_discharge ;
  V0 = 10.0 ;
  VC = 0.0 ;
  R1 = 1.0 ;
  R2 = 1.0 ;
  C = 9.99991 ;
  I = 0.0 ;
  RC1 = R1*C ;
  RC2 = R2*C ;
  VR1 = 0.0 ;
  VR2 = 0.0 ;
  charge = false ;
  change = false ;
  n = 25 ;
  n4 = n*4 ;
  n3 = n*3 ;
  n7 = n3+n4 ;
  {int _n=n4; xm = new double[_n]; for(int _i=0; _i<_n; _i++) { xm[_i] = 0; }};
  {int _n=n4; ym = new double[_n]; for(int _i=0; _i<_n; _i++) { ym[_i] = 0; }};
  {int _n=n3; xs = new double[_n]; for(int _i=0; _i<_n; _i++) { xs[_i] = 0; }};
  {int _n=n3; ys = new double[_n]; for(int _i=0; _i<_n; _i++) { ys[_i] = 0; }};
  {int _n=n7; X = new double[_n]; for(int _i=0; _i<_n; _i++) { X[_i] = 0; }};
  {int _n=n7; Y = new double[_n]; for(int _i=0; _i<_n; _i++) { Y[_i] = 0; }};
  x = 0.0 ;
  y = 0.0 ;
  s = 0 ;
  // Uses xa, xb, xc and ya, so it must stay after their recomputation. d depends on n7 in the same
  // way.
  L = 2*(xc-xa)+2*(xb-xa)+4*ya ;
  d = L/(n7+1) ;
  ds = 0.0 ;
  sign = -1.0 ;
  ne = 20 ;
  EX = 0.0 ;
  {int _n=ne; EY = new double[_n]; for(int _i=0; _i<_n; _i++) { EY[_i] = 0; }};
  EV = 0.0 ;
  nx = 6 ;
  ny = 20 ;
  {int _n=nx; data = new double[_n][][]; for(int _i=0; _i<_n; _i++) { {int _n2=ny; data[_i] = new double[_n2][]; for(int _j=0; _j<_n2; _j++) { {int _n3=5; data[_i][_j] = new double[_n3]; for(int _k=0; _k<_n3; _k++) { data[_i][_j][_k] = 0; }}}}}};
  // Created last, because the constructor reads dt.
  _ODEi_evolution1 = new _ODE_evolution1();
}

/**
* Initializes the simulation
*/
public void initialize() {
  // Initialization only runs _initialization1, which toggles charge on each call.
  _initialization1();
}

/**
* Performs one simulation step
*/
synchronized public void step() {
  _ODEi_evolution1.step();
}

/**
* Updates the simulation
*/
public void update() {
  _constraints1();
}
}
