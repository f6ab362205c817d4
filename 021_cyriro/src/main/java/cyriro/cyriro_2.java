package cyriro;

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

/**
 * A class that represents the model for a Easy Java Simulation
 */
public class cyriro_2 implements Model, ExternalClient {
//-----------------------------------------------------
// Variables
//-----------------------------------------------------

  public cyriroSimulation _simulation = null;
  public cyriroView _view = null;
  public cyriro_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet=null;
  private LauncherApplet __theApplet=null;
  public MethodWithOneParameter __initMethod = null;

//-----------------------------------------------------
// Main
//-----------------------------------------------------

  /**
   * Main method
   */
  public static void main(String[] _args) {
    new cyriro_2(_args);
    
  }

//-----------------------------------------------------
// Constructors
//-----------------------------------------------------

  /**
   * Constructs the model with specified arguments
   * @param _args the arguments passed
   */
  public cyriro_2(String[] _args) {
    this(null,null,null,null,_args);
  }

  /**
   * Constructs the model with a given frame, a base url and the arguments
   * @param _name the name passed to the simulation
   * @param _frame the frame
   * @param _base the codebase
   * @param _theApplet the applet (or null if none)
   * @param _args the arguments passed
   */
  public cyriro_2(String _name, Frame _frame, URL _base, LauncherApplet _theApplet, String[] _args) {
    __theArguments = _args;
    __theApplet = _theApplet;

NumberFormat nf = NumberFormat.getInstance();
if (nf instanceof DecimalFormat) {
  ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
}

   _simulation = new cyriroSimulation(this,_name,_frame,_base);
   _view = (cyriroView) _simulation.getView();
  }

//-----------------------------------------------------
// Methods for Interface Model
//-----------------------------------------------------

  /**
   * Gets the View object
   * @return View
   */
  public View getView() {
    return _view;
  }

  /**
   * Gets the Simulation object
   * @return Simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Gets the main applet or null if none
   * @return Applet
   */
  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  /**
   * Starts the model
   */
  public void _play() {
    _simulation.play();
  }

  /**
   * Stops the model
   */
  public void _pause() {
    _simulation.pause();
  }

  /**
   * Updates the model in a single step
   */
  public void _step() {
    _simulation.step();
  }

  /**
   * Sets the refresh rate
   * @param rate int
   */
  public void _setFPS(int rate) {
    _simulation.setFPS(rate);
  }

  /**
   * Sets the delay between two consecutive animaton frames
   * @param millis int
   */
  public void _setDelay(int millis) {
    _simulation.setDelay(millis);
  }

  /**
   * Resets the model to the base state
   */
  public void _reset() {
    // External applications are reset before the model variables. The init method, if one is set,
    // runs last, on the freshly reset state.
    _external.reset();
    _simulation.reset();
		if (__initMethod!=null) {
			__initMethod.invoke(0,this);
		}
  }

  /**
   * Initializes the model and calls the custom initialize method
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }

  /**
   * Shows an alert dialog
   * @param title
   * @param message to display
   */
  public void _alert(String parent, String title,String message) {
    if(_view!=null) {
    JOptionPane.showMessageDialog(_view.getVisual(parent),message, title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
		} else {
    	JOptionPane.showMessageDialog(_simulation.getParentComponent(),message, title,javax.swing.JOptionPane.INFORMATION_MESSAGE);
		}
  }

  /**
   * Prints the text argument (without newline) to the message window
   * @param message the text to print
   */
  public void _print(String message) {
    if(_view!=null) {_view.print(message);}
		else {System.out.print(message);}
  }

  /**
   * Prints the text argument followed by a newline to the message window
   * @param message the text to print
   */
  public void _println(String message) {
    if(_view!=null) {_view.println(message);}
		else {System.out.println(message);}
  }

  /**
   * Prints a newline to the message window
   */
  public void _println() {
    if(_view!=null) {_view.println();}
		else {System.out.println();}
  }

  /**
   * Clear messages printed by prints
   */
  public void _clearMessages() {
    if(_view!=null) {_view.clearMessages();}
  }

  /**
   * Formats a double number
   * @param value the number to format
   * @param format string representing the format
   * @return the string representing the new object
   */
  public String _format(double value,String format) {
    DecimalFormat df = new DecimalFormat(format);
    return df.format(value);
  }

  /**
   * Gets the string corresponding to the indicated parameter in the running applet,
   * or in the frame arguments, or null if not found
   * @param name String
   * @return String
   */
  public String _getParameter(String name) {
    if(__theApplet!=null) {
				return __theApplet.getParameter(name);
    } else if(__theArguments==null) return null;
    for(int i=0;i<__theArguments.length;i++) {
      // Arguments are read as "-name value" pairs. The first match wins. A trailing "-name" with
      // nothing after it is ignored. An applet, when present, takes over entirely.
      if(__theArguments[i].equals("-"+name) && i+1<__theArguments.length) {
        return __theArguments[i+1];
      }
    }
    return null;
  }

public String[] _getArguments() {return __theArguments;}

  /**
   * Returns true if the model is playing
   * @return boolean
   */
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }

  /**
   * Returns true if the model is paused
   * @return boolean
   */
  public boolean _isPaused() {
    return _simulation.isPaused();
  }

  /**
   * Returns true if the model was launched by an applet
   * @return boolean
   */
  public boolean _isApplet() {
    return (__theApplet!=null);
  }

  /**
   * Sets the visual component that contains this model.
   * @param component String
   */
  public void _setParentComponent(String component) {
    _simulation.setParentComponent(component);
  }

  /**
   * Tries to save an image to disk
   * @param fileName the name of the file
   * @param elementName the name of the view element to save
   * @return boolean
   */
  public boolean _saveImage(String fileName,String elementName) {
    return _simulation.saveImage(fileName,elementName);
  }

  /**
   * Saves the simulation state to a file
   * @param filename the name of the file
   * @return boolean
   */
  public boolean _saveState(String filename) {
    return _simulation.saveState(filename);
  }

  /**
   * Saves the values of variables to a file
   * @param filename the name of the file
   * @param variableNames names of the variables to be saved
   * @return boolean
   */
  public boolean _saveVariables(String filename,String variableNames) {
    return _simulation.saveVariables(filename,variableNames);
  }

  /**
   * Saves the values of variables to a file
   * @param filename the name of the file
   * @param variableNames names of the variables that should be saved in an ArrayList
   * @return boolean
   */
  public boolean _saveVariables(String filename,ArrayList variableNames) {
    return _simulation.saveVariables(filename,variableNames);
  }

  /**
   * Saves an string to a file
   * @param filename the name of the file
   * @param text the string to be saved 
   * @return boolean
   */
  public boolean _saveText(String filename,String text) {
    return _simulation.saveText(filename,text);
  }

  /**
   * Saves an string to a file
   * @param filename the name of the file
   * @param text the string to be saved as a StringBuffer
   * @return boolean
   */
  public boolean _saveText(String filename,StringBuffer text) {
    return _simulation.saveText(filename,text);
  }

  /**
   * Imports a model state from the specified file
   * @param filename the name of the file
   * @return boolean
   */
  public boolean _readState(String filename) {
    return _simulation.readState(filename);
  }

  /**
   * Reads values of variables from a file
   * @param filename the name of the file
   * @param variableName a String containing the names (separated by ;) of the variables that should be set in the model
   * @return boolean
   */
  public boolean _readVariables(String filename,String variableName) {
    return _simulation.readVariables(filename,null,variableName);
  }

  /**
   * Reads values of variables from a file
   * @param filename the name of the file
   * @param variableName a String with the names of the variables that should be set in the model in an ArrayList
   * @return boolean
   */
  public boolean _readVariables(String filename,ArrayList variableName) {
    return _simulation.readVariables(filename,null,variableName);
  }

  /**
   * Loads a text file
   * @param filename the name of the file
   * @return String
   */
  public String _readText(String filename) {
    return _simulation.readText(filename);
  }

  /**
   * Sets the values of variables from a String
   * @param variableDefinitions the string containing the new values of the variables
   * @return boolean
   */
  public boolean _setVariables(String variableDefinitions,String names,String delimiter) {
    return _simulation.setVariables(variableDefinitions,names,delimiter);
  }

  /**
   * Sets the values of variables from a String
   * @param statements String with the names followed by the values of the variables separated by ;
   * @return boolean
   */
  public boolean _setVariables(String statements) {
    return _simulation.setVariables(statements);
  }

  /**
   * Gets the values of variables from a String
   * @param variableNames String with the names of the variables separated by ;
   * @return String
   */
  public String _getVariables(String variableNames) {
    return _simulation.getVariable(variableNames);
  }
//-----------------------------------------------------
// Methods for Interface View
//-----------------------------------------------------

  public void _clearView() {
    if (_view!=null) _view.initialize();
  }

  public void _resetView() {
    if (_view!=null) _view.reset();
    if (_view!=null) _view.initialize();
  }

  public void _onExit() {
    _external.quit();
    _view.onExit();
  }

  public void _resetSolvers() {
    _external.resetIC();
  }

  public void _resetIC() { _resetSolvers(); }

  public String _externalInitCommand(String command) {return new StringBuffer().toString();}

  public synchronized void _externalSetValues (boolean called_again, ExternalApp _server) { }

  public synchronized void _externalGetValues (boolean called_again, ExternalApp _server) { }

  public synchronized void _externalGetValuesAndUpdate (boolean called_again, ExternalApp _server) { 
    _externalGetValues(called_again,_server);
    _simulation.update();
  }

  /**
   * Instance field initializers run before the constructor body, so _external exists before the
   * simulation is built and reset.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);

//----------------------------------------------------
// Model variables
//----------------------------------------------------

  public double range = 200.0;
  public double xmin = -range/2;
  public double xmax = range*3/4;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0;
  public double dt = 0.05;
  public double size = range/20;
  public double size2 = size/2;
  public double size3 = size2/1.5;
  public double stroke = 2;
  public double zero = 0;
  public double scale = 1;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = "play";
  public String l_step = "step";
  public String l_mode = "P;N;Sum";
  public String mode = "Sum";
  public String l_anglemsg = "";
  public String l_angle = "angle=";
  public String l_n = "refraction index n=0.00";
  public String l_show = "show";
  public String l_lens = "Lens";

  public double d = 0.3*range;
  public double d2 = d*2.5;
  public int n = 3;
  public double []px;
  public double []py;
  public double l = d/2;
  public double lx = xmin+size;
  public double ly = d/2;
  public double ldx = d/2;
  public double ldy = 0;
  public int id = 0;
  public double area = 0;
  public boolean out = false;
  public double a = 0;
  public int n2max = 20;
  public int n2 = n2max;

  public double []tx;
  public double []ty;
  public double []nx;
  public double []ny;
  public double []tx2;
  public double []ty2;
  public boolean [] mshow;
  public double []dx;
  public double []dy;
  public double []dx2;
  public double []dy2;
  public double []dx3;
  public double []dy3;
  public double []I;
  public double []I2;
  public Object []clr;
  public Object []clr2;
  public String []Is;

  public int npt = 1;
  public double []xt;
  public double []yt;
  public double []ci;
  public double pi = 3.141592653589793, pi2 = pi/2; 
  public int cv = 0;
  public double prismc = 90;
  public int idg = 0;
  public double cc = 0;
  public double x = lx;
  public double y = ly;
  public double x2 = 0, y2 = 0;
  public double c = Math.atan2(ldy,ldx);
  public double cs = Math.cos(c);
  public double sc = Math.sin(c);
  public double c1 = 0, c2 = 0, c3 = 0;
  public double rindex = 1.5;
  public boolean pmode = false;
  public boolean nmode = true;
  public boolean show = false;
  public double epsilon = 0.0005;
  public double xn = -90.0, yn = 0.0, Ln = 0, R = 100, dn = 0, cn = 0, cnc = 0;
  public int nn = 50;
  public double[] pxn;
  public double[] pyn;
  public boolean lenmode = false;
  public double cin = 0, cfn = 0, dcn = 0, xnc = 0, ync = 0;
  public boolean showR = false, showRpt = false;
  public int cbase = 50;
  public boolean showangle = false;
  public double ddd = ymax/9;

   public void _initialization1() {
      for (int i=0; i<n; i++) ci[i] = Math.atan2(py[i+1]-py[i], px[i+1]-px[i]);
      setprism();
   
      out = outside(x,y);
   }

	// Traces the light ray through the prism, recording each contact point,
	// the reflected and refracted parts and their intensities
	public void _constraints1() {
      c = Math.atan2(ldy,ldx);
      l_anglemsg = l_angle+dvalue(c*180/pi);
      x = lx;
      y = ly;
      // npt counts the recorded segments. Each pass of the loop adds one, and so does the exit
      // segment.
      npt = 0;
      id = -1;
      // The incoming ray starts at full intensity, 1.0.
      I[0] = 1.0;
      mshow[0] = false;
      
      for (int i=0;i<n2;i++) {
        cs = Math.cos(c);
        sc = Math.sin(c);
         
        id = calc_contactpoint();
        // No edge is hit. This records a final segment of length 5*d2 along the current direction,
        // with no reflected or refracted part, and ends the trace.
        if (id<=-1) {
            tx[npt] = x;
            ty[npt] = y;
            dx[npt] = 5*d2*cs;
            dy[npt] = 5*d2*sc;
            dx2[npt] = dy2[npt] = dx3[npt] = dy3[npt] = 0;
            npt++;
            break;
        }
          
        // In lens mode, the curved contact point found by calc_contactpoint replaces the flat-edge
        // point for edge 0. The surface angle becomes the circle's tangent.
        if(lenmode&&id==0) {
          x2 = xnc;
          y2 = ync;
          cc = cnc-pi2;
        }
        else {
          x2 = xt[id];
          y2 = yt[id];
          cc = ci[id];
        }
        tx[npt] = x2;
        ty[npt] = y2;
        dx[npt] = x-x2;
        dy[npt] = y-y2;
        // c1 is the angle between the ray and the surface normal. It is the incidence angle used
        // by Snell's law and by calcR.
        c1 = cc-pi2-c;
        dx3[npt] = size*Math.cos(cc+pi2);
        dy3[npt] = size*Math.sin(cc+pi2);
        nx[npt] = tx[npt]-dx3[npt]/2;
        ny[npt] = ty[npt]-dy3[npt]/2;
        
        // This is the first contact, made from outside. c3 is the mirror reflection about the
        // surface. I2[0] is the reflected fraction and I[1] the part that enters. The ray then
        // turns by c1-c2 to follow the refracted direction.
        if ((npt==0) && outside(x,y)) {
          c3 = 2*cc-c;
          dx2[npt] = d2*Math.cos(c3);
          dy2[npt] = d2*Math.sin(c3);
          c2 = Math.asin(Math.sin(c1)/rindex);
          I2[0] = calcR(c1,c2,rindex);
          I[1] = I[0]-I2[0];
          x = x2;
          y = y2;
           c += c1 -c2; 
        }
        else {
           // This is inside the prism. The ray can leave only while rindex*|sin c1| < 1; otherwise
           // it is totally reflected and nothing exits. I2 is then the part that exits, (1 -
           // reflectance) times the current intensity.
           if ( rindex*Math.abs(Math.sin(c1)) < 1 ) {
             c2 = Math.asin(rindex*Math.sin(c1));
             c3 = cc+pi2+c2;
             dx2[npt] = d2*Math.cos(c3);
             dy2[npt] = d2*Math.sin(c3);
             I2[npt] = I[npt]*(1-calcR(c1,c2,1.0/rindex));
           } else {
             dx2[npt] = dy2[npt] = 0;
             I2[npt] = 0;
           }
           if(npt<n2-2) I[npt+1] = I[npt]-I2[npt];
           // Internal reflection: the ray direction is mirrored about the surface for the next
           // pass.
           c = c+2*c1+pi;
           x = x2;
           y = y2;
        }
        
        Is[npt] = (npt+1) + "/"+dvalue(I2[npt]*100)+"%";
        if(showangle) {
         Is[npt] += ","+dvalue(c3*180/pi);
        }
        // Intensity in [0,1] maps to a blue level from cbase to 255. Example: I=0.5 gives 50 +
        // (int)(205*0.5) = 152. An intensity above 1 would push the level past 255, which
        // java.awt.Color rejects.
        cv = cbase+(int)((255-cbase)*I[npt]);
        clr[npt] = new Color(0,0,cv);
        cv = cbase+(int)((255-cbase)*I2[npt]);
        clr2[npt] = new Color(0,0,cv);
        npt++;
        tx2[i] = x2+dx2[i]/3*scale;
        ty2[i] = y2+dy2[i]/3*scale;
        // The labels for the later half of the points are moved down by ddd.
        if(i>npt/2) ty2[i] += -ddd;
        if(I2[i]<0.001||(dx2[i]==0&&dy2[i]==0)) mshow[i] = false;
        else mshow[i] = true;
        // The trace stops early once the light left inside is below epsilon. This happens only
        // when n2 equals n2max.
        if(n2==n2max&&I[npt]<epsilon) break;
      }
    }

public void zh_tw() {
l_play=	"\u013d\u02dd\u00a9\u0144"; 
l_init= "\u015e\u011b\u00a9l\u00a4\u0106"; 
l_reset="\u00ad\u00ab\u0142]"; 
l_pause="\u013d\u010c\u00b0\u00b1"; 
l_step= "\u00abe\u00b6i\u00a4@\u00ae\u0107"; 
l_n= "\u00a7\u00e9\u00aeg\u02dbv n=0.0"; 
l_angle= "\u00a8\u00a4\u00ab\u00d7="; 
l_show= "\u00b0T\u00ae\u00a7"; 
l_lens= "\u0142z\u0102\u010d"; 
// label is set again from the new l_play, so the reference comparison in playpause still matches.
label=l_play;
}


public void locale(String lang){
// Only "zh_tw" switches labels. Any other value keeps the current ones, and initialization runs in
// either case.
if(lang.equals("zh_tw")) zh_tw();
_initialize();
}

   public void playpause() {
      // Strings are compared by reference here. label must always be assigned from l_play or
      // l_pause itself, never from an equal string built elsewhere.
      if (label==l_play) { label=l_pause;  _play(); }
      else { label=l_play;  _pause(); }
   }

   public void setprism() {
      // A closed triangle is stored with px[3]/py[3] equal to px[0]/py[0], and ci must already
      // hold the edge angles. The method rotates vertex 1 about vertex 2, keeping the length r1,
      // so that the apex angle at vertex 2 becomes prismc degrees measured from edge 2. It then
      // rebuilds everything through dragprism.
      cta = prismc*pi/180;
      r1 = Math.sqrt((px[1]-px[2])*(px[1]-px[2])+(py[1]-py[2])*(py[1]-py[2]));
      R = r1;
      px[1] = px[2]+r1*Math.cos(ci[2]-cta);
      py[1] = py[2]+r1*Math.sin(ci[2]-cta);
      dragprism();
   }

   public void dragprism()  {
      area = calarea(px[1]-px[0],py[1]-py[0],px[2]-px[0],py[2]-py[0]);
      for (int i=0; i<n; i++) {
        ci[i] = Math.atan2(py[i+1]-py[i], px[i+1]-px[i]);
      }
      r1 = Math.sqrt((px[1]-px[2])*(px[1]-px[2])+(py[1]-py[2])*(py[1]-py[2]));
      r2 = Math.sqrt((px[3]-px[2])*(px[3]-px[2])+(py[3]-py[2])*(py[3]-py[2]));
      prismc = Math.acos(((px[1]-px[2])*(px[3]-px[2])+(py[1]-py[2])*(py[3]-py[2]))/(r1*r2))*180/pi;
      // If the apex angle is clamped, setprism runs again, and it calls back into dragprism. That
      // second pass sees an angle of 174 or 6, which is inside the range, so the recursion stops
      // after one round.
      if (prismc>175) {prismc=174;  setprism();}
      else if (prismc<5) {prismc=6;  setprism();}
      cn = ci[0]-pi/2;
      Ln = Math.sqrt((px[1]-px[0])*(px[1]-px[0])+(py[1]-py[0])*(py[1]-py[0]));
      // R is held at no less than Ln/1.8, which is more than half the chord Ln. This keeps
      // R*R-Ln*Ln/4 in setN positive, so the square root is real. SliderR_minimum uses the same
      // bound.
      if(R<Ln/1.8) R=Ln/1.8;
      setN();
   }
   
   public void setN() {
      // dn is the distance from the midpoint of edge 0 to the arc centre, measured along the
      // normal cn. Example: R=100 and Ln=120 give dn = sqrt(10000-3600) = 80.
      dn = Math.sqrt(R*R-Ln*Ln/4.0);
      xn = (px[0]+px[1])/2+dn*Math.cos(cn);
      yn = (py[0]+py[1])/2+dn*Math.sin(cn);
      cin = Math.atan2(py[0]-yn,px[0]-xn);
      cfn = Math.atan2(py[1]-yn,px[1]-xn);
      // Math.atan2 returns angles in [-pi, pi]. When the two end angles differ by more than pi,
      // cfn is moved down one full turn before the step dcn is taken.
      if (Math.abs(cfn-cin)>pi) cfn -= 2*pi;
      dcn = (cfn-cin)/(nn-2);
      // The lens outline is laid out as: pxn[0] is vertex 2, then pxn[1..nn] are arc samples, then
      // pxn[nn+1] is vertex 0. This is why the arrays hold nn+2 entries.
      pxn[0] = px[2];
      pyn[0] = py[2];
      for (int i=0;i<nn;i++) {
         c = cin + i*dcn;
         pxn[i+1] = xn+R*Math.cos(c);
         pyn[i+1] = yn+R*Math.sin(c);
      }
      pxn[nn+1] = px[0];
      pyn[nn+1] = py[0];
   }
   
   public double calarea(double x1, double y1, double x2, double y2) {
      return Math.abs(x1*y2-y1*x2)/2;
   }

   public boolean outside(double ox, double oy) {
      a = 0;
      for (int i=0; i<n; i++) {
         a += calarea(px[i+1]-ox,py[i+1]-oy,px[i]-ox,py[i]-oy);
      }

      // For a point inside, the triangles from the point to each edge add up to the prism area.
      // The 1% margin lets points lying on an edge, such as computed contact points, count as
      // inside despite rounding.
      return (a > 1.01*area);
   }

   public int calc_contactpoint() {
      m = Math.tan(c);
      rmin = range;
      index = -1;
      for (int i=0; i<n; i++) {
         // The edge the ray currently sits on is skipped, so a new search does not find the same
         // edge again at distance zero. id is -1 before the first search, so no edge is skipped
         // then.
         if (i!=id) {
            c0 = Math.atan2(py[i+1]-py[i], px[i+1]-px[i]);
            m0 = Math.tan(c0);
            // This intersects the ray line y = m*x + (y-m*x) with the line through edge i. Both
            // lines are taken from the tangent of their angles.
            xt[i] = (py[i]-m0*px[i]-(y-m*x))/(m-m0);
            yt[i] = m0*(xt[i]-px[i])+py[i];
            rt = Math.sqrt((xt[i]-x)*(xt[i]-x)+(yt[i]-y)*(yt[i]-y));
            if (!outside(xt[i],yt[i])) {
               // A hit is kept only if it lies ahead along the ray direction (cs, sc) and is
               // nearer than every earlier hit. Because rmin starts at range, any hit farther than
               // range is ignored.
               if ((xt[i]-x)*cs+(yt[i]-y)*sc > 0 && rt < rmin) {
                  rmin = rt;
                  index = i;
               }
            }
         }
      }
      // In lens mode, a hit on edge 0 is moved onto the circle with centre (xn, yn) and radius R.
      // In that case cnc is the angle of the contact point on the circle.
      if(index==0&&lenmode) {
         cnc = pi+Math.atan(m)-Math.asin((y-(m*x)-(yn-m*xn))*Math.abs(Math.cos(c))/R);
         xnc = xn + R*Math.cos(cnc);
         ync = yn + R*Math.sin(cnc);
      }
      return index;
   }
   
   // Fresnel reflectance for the selected polarization (p, n, or their average)
   public double calcR(double a1, double a2, double nind) {
      // In the Fresnel reflectance, a1 is the incidence angle, a2 is the transmitted angle and
      // nind is the relative index. pmode wins over nmode; if neither is set, the two are
      // averaged. Example: at normal incidence with nind=1.5, rs = -0.5/2.5 = -0.2, giving a
      // reflectance of 0.04.
      double c1 = Math.abs(Math.cos(a1)), c2 = Math.abs(Math.cos(a2));
      double rs = (c1-nind*c2)/(c1+nind*c2);
      double rp = (c2-nind*c1)/(c2+nind*c1);
      if(pmode) return rp*rp;
      else if(nmode) return rs*rs;
      else return (rs*rs+rp*rp)/2;
   }
   
   public double dvalue(double value) {
      // The cast to int truncates toward zero, so half is added away from zero to round to one
      // decimal. Examples: 12.34 gives 12.3, and -12.35 gives -12.4.
      if(value>0) dv = 0.5;
      else if(value<0) dv = -0.5;
      else dv = 0;
      return (int)(value*10+dv)/10.0;
   }

	public void _method_for_Sliderprismc_dragaction() {
		setprism();
	}
	public void _method_for_reset_action() {
		_reset();
	}
	public double _method_for_DrawingPanel_minimumX() {
		return xmin*scale;
	}

	public double _method_for_DrawingPanel_maximumX() {
		return xmax*scale;
	}

	public double _method_for_DrawingPanel_minimumY() {
		return ymin*scale;
	}

	public double _method_for_DrawingPanel_maximumY() {
		return ymax*scale;
	}

	public double _method_for_bg_x() {
		return xmin*scale;
	}

	public double _method_for_bg_sizex() {
		return (xmax-xmin)*scale;
	}

	public double _method_for_bg_sizey() {
		return range*scale;
	}

	public boolean _method_for_prism_visible() {
		return !lenmode;
	}

	public void _method_for_prism_dragaction() {
        // idg is the index of the dragged vertex. Vertex 0 and the closing copy at index 3 are
        // kept equal, so the triangle stays closed for outside and dragprism.
        if (idg==3) {px[0]=px[3];     py[0]=py[3];}
        else if (idg==0) {px[3]=px[0];    py[3]=py[0];}
        dragprism();
	}

	public void _method_for_light_dragaction() {
      c = Math.atan2(ldy,ldx);
      // The light handle keeps its length l and follows only the direction of the drag.
      ldx = l*Math.cos(c);
      ldy = l*Math.sin(c);
   }

	public double _method_for_Text_x() {
		return zero+0;
	}

	public double _method_for_Text_y() {
		return ymax-size;
	}

	public void _method_for_Text_pressaction() {
		showangle = !showangle;
	}
	public double _method_for_arrowP_x() {
		// The arrow is drawn across the light direction, centred on (lx, ly), with half the handle
		// length.
		return lx-ldy/4;
	}

	public double _method_for_arrowP_y() {
		return ly+ldx/4;
	}

	public double _method_for_arrowP_sizex() {
		return ldy/2;
	}

	public double _method_for_arrowP_sizey() {
		return -ldx/2;
	}

	public double _method_for_ParticleN_sizex() {
		return size2/1.5;
	}

	public double _method_for_ParticleN_sizey() {
		return size2/1.5;
	}
	public double _method_for_lenline_sizex() {
		return -R*Math.cos(cn);
	}

	public double _method_for_lenline_sizey() {
		return -R*Math.sin(cn);
	}
	public void _method_for_prismpoints_dragaction() {
		if (idg==3) {px[0]=px[3];     py[0]=py[3];}
        else if (idg==0) {px[3]=px[0];    py[3]=py[0];}
        dragprism();
	}	
	public boolean _method_for_Particlenc_visible() {
		return lenmode&&showRpt;
	}

	public void _method_for_Particlenc_pressaction() {
		showR = true;
	}

	public void _method_for_Particlenc_dragaction() {
		// Dragging the lens point sets R to the distance from the arc centre to vertex 1.
		// dragprism then raises R again if it falls below Ln/1.8.
		R = Math.sqrt((xn-px[1])*(xn-px[1])+(yn-py[1])*(yn-py[1]));
		dragprism();
	}

	public void _method_for_Particlenc_action() {
		showR = false;
	}

	public double _method_for_SliderR_minimum() {
		return Ln/1.8;
	}

	public double _method_for_SliderR_maximum() {
		return range*2;
	}

	public void _method_for_SliderR_pressaction() {
		showRpt = true;
	}

	public void _method_for_SliderR_dragaction() {
		dragprism();
	}

   double m0;
   double rt;
   double rmin;
   double r1;
   double r2;
   int index;
   double c0;
   double m;
   double cta;
   double dv;

  synchronized public void reset() {
  range = 200.0;
  xmin = -range/2;
  xmax = range*3/4;
  ymin = -range/2;
  ymax = range/2;
  t = 0;
  dt = 0.05;
  size = range/20;
  size2 = size/2;
  size3 = size2/1.5;
  stroke = 2;
  zero = 0;
  scale = 1;
  l_play = "play";
  l_pause = "pause";
  l_reset = "reset";
  l_init = "initialize";
  label = "play";
  l_step = "step";
  l_mode = "P;N;Sum";
  mode = "Sum";
  l_anglemsg = "";
  l_angle = "angle=";
  l_n = "refraction index n=0.00";
  l_show = "show";
  l_lens = "Lens";
  d = 0.3*range;
  d2 = d*2.5;
  n = 3;
  // There are three vertices plus a closing copy of the first. With d=60 these are (0,-60), (0,60)
  // and (60,0). xt, yt and ci hold one entry per edge, n=3.
  px = new double[] {0,0,d,0};
  py = new double[] {-d,d,0,-d};
  l = d/2;
  lx = xmin+size;
  ly = d/2;
  ldx = d/2;
  ldy = 0;
  id = 0;
  area = 0;
  out = false;
  a = 0;
  n2max = 20;
  n2 = n2max;
  // The per-segment arrays are sized n2, the largest number of segments a single trace can record.
  tx = new double[n2]; for(int i=0;i<n2;i++){tx[i] = 0;}
  ty = new double[n2]; for(int i=0;i<n2;i++){ty[i] = 0;}
  nx = new double[n2]; for(int i=0;i<n2;i++){nx[i] = 0;}
  ny = new double[n2]; for(int i=0;i<n2;i++){ny[i] = 0;}
  tx2 = new double[n2]; for(int i=0;i<n2;i++){tx2[i] = 0;}
  ty2 = new double[n2]; for(int i=0;i<n2;i++){ty2[i] = 0;}
  mshow = new boolean[n2]; for(int i=0;i<n2;i++){mshow[i] = false;}
  dx = new double[n2]; for(int i=0;i<n2;i++){dx[i] = 0;}
  dy = new double[n2]; for(int i=0;i<n2;i++){dy[i] = 0;}
  dx2 = new double[n2]; for(int i=0;i<n2;i++){dx2[i] = 0;}
  dy2 = new double[n2]; for(int i=0;i<n2;i++){dy2[i] = 0;}
  dx3 = new double[n2]; for(int i=0;i<n2;i++){dx3[i] = 0;}
  dy3 = new double[n2]; for(int i=0;i<n2;i++){dy3[i] = 0;}
  I = new double[n2]; for(int i=0;i<n2;i++){I[i] = 0;}
  I2 = new double[n2]; for(int i=0;i<n2;i++){I2[i] = 0;}
  clr = new Object[n2]; for(int i=0;i<n2;i++){clr[i] = null;}
  clr2 = new Object[n2]; for(int i=0;i<n2;i++){clr2[i] = null;}
  Is = new String[n2]; for(int i=0;i<n2;i++){Is[i] = "";}
  npt = 1;
  xt = new double[3]; for(int i=0;i<3;i++){xt[i] = 0;}
  yt = new double[3]; for(int i=0;i<3;i++){yt[i] = 0;}
  ci = new double[3]; for(int i=0;i<3;i++){ci[i] = 0;}
  pi = 3.141592653589793;
  pi2 = pi/2;
  cv = 0;
  prismc = 90;
  idg = 0;
  cc = 0;
  x = lx;
  y = ly;
  x2 = 0;
  y2 = 0;
  c = Math.atan2(ldy,ldx);
  cs = Math.cos(c);
  sc = Math.sin(c);
  c1 = 0;
  c2 = 0;
  c3 = 0;
  rindex = 1.5;
  pmode = false;
  nmode = true;
  show = false;
  epsilon = 0.0005;
  xn = -90.000000;
  yn = 0.000000;
  Ln = 0;
  R = 100;
  dn = 0;
  cn = 0;
  cnc = 0;
  nn = 50;
  pxn = new double[nn+2]; for(int i=0;i<nn+2;i++){pxn[i] = 0;}
  pyn = new double[nn+2]; for(int i=0;i<nn+2;i++){pyn[i] = 0;}
  lenmode = false;
  cin = 0;
  cfn = 0;
  dcn = 0;
  xnc = 0;
  ync = 0;
  showR = false;
  showRpt = false;
  cbase = 50;
  showangle = false;
  ddd = ymax/9;
  }

  synchronized public void initialize() {
     _initialization1();
     _resetSolvers();
     }

  synchronized public void step() {
     }

  synchronized public void update() {
     _constraints1();
     }

}
