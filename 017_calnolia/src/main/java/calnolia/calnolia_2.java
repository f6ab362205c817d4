/*
 * Holds the state and key handling for a plot of up to three parametric curves, each given as a
 * pair of expression strings for x(t) and y(t), and implements the EJS Model interface and the
 * external-app client. The constructor stores the arguments and applet, then builds a
 * calnoliaSimulation from which it takes the view. Most underscore methods forward to _simulation,
 * _view or _external. The model's own behaviour is in reset (restores every public variable),
 * initialize (sets the help message and resets the external initial conditions) and update (fills
 * empty x expressions and sets curve visibility), while keys pressed on the plotting panel are
 * routed to action.
 */
package calnolia;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.DecimalFormat;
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

public class calnolia_2 implements Model, ExternalClient {
  //Implementation of the Model

  // --------------------------
  // Public vars
  // --------------------------
  public calnoliaSimulation _simulation=null;
  public calnoliaView _view=null;
  /**
   * Self-reference passed to the simulation at construction and to __initMethod when _reset runs.
   */
  public calnolia_2 _model = this;
  private String[] __theArguments = null;
  static LauncherApplet __theMainApplet=null;
  private LauncherApplet __theApplet=null;

  /**
   * Optional callback for _reset, invoked with argument 0 and this model after the simulation
   * resets; while it is null that step is skipped.
   */
  public MethodWithOneParameter __initMethod=null;
  // --------------------------
  // main method (for the application)
  // --------------------------
  public static void main(String[] args) {
    new calnolia_2(args);
  }

  // --------------------------
  // Constructors
  // --------------------------
  public calnolia_2(String[] args)
  {
    // No custom name, frame, codebase or applet, so _isApplet is false and _getParameter searches
    // args.
    this(null,null,null,null,args);
  }

  public calnolia_2(String _customname,Frame _customparentframe,URL _codebase,LauncherApplet _theapplet,String[] args)
  {
    __theArguments = args;
    __theApplet=_theapplet;

    NumberFormat _numberFormat = NumberFormat.getInstance();
    if (_numberFormat instanceof DecimalFormat) ((DecimalFormat) _numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');

    // Now create the simulation and get the view
    _simulation = new calnoliaSimulation(_model,_customname,_customparentframe,_codebase);
    // The cast requires the simulation's view to be a calnoliaView, otherwise a ClassCastException
    // is thrown here.
    _view = (calnoliaView) _simulation.getView();
  }

  // --------------------------
  // Interface Model
  // --------------------------
  public View getView() { return _view; }
  public Simulation getSimulation() { return _simulation; }

  // --------------------------
  // Public convenience methods
  // --------------------------
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int newFPS) { _simulation.setFPS(newFPS); }
  public void _setDelay(int newDelay) { _simulation.setDelay(newDelay); }
  public void _reset()
  {
    // External apps are reset before the simulation, then the optional init callback runs last.
    _external.reset();
    _simulation.reset();
    if (__initMethod!=null) __initMethod.invoke(0,_model);
  }
  public void _initialize()
  {
    _external.reset();
    _simulation.initialize();
  }
  public void _alert(String _id,String _title,String _msg)
  {
    // With a view, the dialog is placed over the view element named by _id, otherwise over the
    // simulation's parent component.
    if (_view!=null)
        JOptionPane.showMessageDialog(_view.getVisual(_id),_msg,_title,
              JOptionPane.INFORMATION_MESSAGE);
    else
        JOptionPane.showMessageDialog(_simulation.getParentComponent(),_msg,_title,
        JOptionPane.INFORMATION_MESSAGE);
  }
  public void _print(String _str) { if (_view!=null) _view.print(_str); else System.out.print(_str); }
  public void _println(String _str) { if (_view!=null) _view.println(_str); else System.out.println(_str); }
  public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
  public void _clearMessages() { if (_view!=null) _view.clearMessages(); }
  public String _format(double _var,String _format)
  {
   // A new DecimalFormat is built on each call from the pattern, so a pattern such as "0.00" gives
   // two decimals.
   return new DecimalFormat(_format).format(_var);
  }
  public String _getParameter(String _param)
  {
    if (__theApplet!=null) return __theApplet.getParameter(_param);
      else {
        // Outside an applet, options are read from args as "-name value" pairs; the first match
        // wins, so args {"-lang","zh_tw"} with _getParameter("lang") returns "zh_tw", while a
        // trailing "-lang" with nothing after it returns null.
        if (__theArguments==null) return null;
        for (int i=0; i<__theArguments.length; i++) {
          if (__theArguments[i].equals("-"+_param)) {
            if (++i < __theArguments.length) return __theArguments[i];
            return null;
          }
        }
        return null;
      }
  }
  public String[] _getArguments() { return __theArguments; }
  public boolean _isPlaying() { return (_simulation.isPlaying()); }
  public boolean _isPaused() { return (_simulation.isPaused()); }
  public boolean _isApplet() { return (__theApplet!=null); }
  public void _setParentComponent(String _component) { _simulation.setParentComponent(_component); }
  public boolean _saveImage(String _filename,String _component) { return _simulation.saveImage(_filename,_component); }
  public boolean _saveState(String _filename) { return _simulation.saveState(_filename); }
  public boolean _saveVariables(String _filename,String _variables) { return _simulation.saveVariables(_filename,_variables); }
  public boolean _saveVariables(String _filename,ArrayList _variables) { return _simulation.saveVariables(_filename,_variables); }
  public boolean _saveText(String _filename,String _text) { return _simulation.saveText(_filename,_text); }
  public boolean _saveText(String _filename,StringBuffer _text) { return _simulation.saveText(_filename,_text); }
  public boolean _readState(String _filename) { return _simulation.readState(_filename); }
  public boolean _readVariables(String _filename,String _variables) { return _simulation.readVariables(_filename,(URL)null,_variables); }
  public boolean _readVariables(String _filename,ArrayList _variables) { return _simulation.readVariables(_filename,(URL)null,_variables); }
  public String _readText(String _filename) { return _simulation.readText(_filename); }
  public boolean _setVariables(String _variables,String _values,String _lastNumber) { return _simulation.setVariables(_variables,_values,_lastNumber); }
  public boolean _setVariables(String _statements) { return _simulation.setVariables(_statements); }
  public String _getVariables(String _vars) { return _simulation.getVariable(_vars); }
  public void _clearView() { if (_view!=null) _view.initialize(); }
  /**
   * Resets the view's elements and then initializes them, whereas _clearView only initializes.
   */
  public void _resetView() { if (_view!=null) { _view.reset(); _view.initialize(); } }
  public void _onExit() { _external.quit(); _view.onExit(); }

  // --------------------------
  // Methods for resetting the IC
  // --------------------------
  public void _resetSolvers() { _external.resetIC(); }
  public void _resetIC() { _resetSolvers(); }

  // ---------------------------------------------
  // Methods associated to external apps
  // ---------------------------------------------

  public String _externalInitCommand(String _prefix)
  {
   StringBuffer out = new StringBuffer();

   return out.toString();
  }

  public synchronized void _externalSetValues(boolean reset,ExternalApp _app) { }
  public synchronized void _externalGetValues(boolean reset,ExternalApp _app) { }
  /**
   * Fetches external values, then runs the simulation's update so the model's constraints are
   * reapplied.
   */
  public synchronized void _externalGetValuesAndUpdate(boolean reset,ExternalApp _app)
  { _externalGetValues(reset,_app);
    _simulation.update();
  }

  /**
   * Field initializers run before the constructor body, so _external exists by the time the
   * simulation is built and _reset or _initialize are called.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler(this);


	//Public vars
	public double  range=5;		
	/**
	 * Initializers run in order, so xmax and ymax take range=5 declared just above.
	 */
	public double xmin=0,xmax=range,ymin=0,ymax=range;
	/**
	 * size is 5/40 = 0.125.
	 */
	public double dt=0.05, size=range/40;
	public int npt=1000;		
	public double stroke=2;
	public int key=0,showt =0,showb =0;    //record key pressed, show version title, show control buttons
	public int id=0;			//image id 
	public String filename ="";
	// fx1 ==> f1 ...
	public double tmin=xmin,tmax=xmax;   //definition domain
	/**
	 * Number of entries in i; changeN and reset both rebuild i as 1..n.
	 */
	public int n=3;
	public double[] i;
	/**
	 * k is 2π/40 ≈ 0.157 and w is 4π/10 ≈ 1.257.
	 */
	public double PI=Math.PI,k=2*PI/40,w=2*2*PI/10;
	/**
	 * A1 is range/5 = 1, copied into A2 and A.
	 */
	public double A1=range/5,A2=A1,A=A1,g=9.8;
	public String fx="t";//x(t)=t
	/**
	 * Curve 1 rises to y=2 at t=1 (4·1−2·1·1) and returns to 0 at t=2; curve 2 scales its x and
	 * its linear y term by sqrt(2).
	 */
	public String fx1="t",fy1="4*t-2*t*t";
    public String fx2="sqrt(2)*t",fy2="sqrt(2)*4*t-2*t*t";
	/**
	 * Empty fx3 is replaced by fx on update, and empty fy3 hides curve 3.
	 */
	public String fx3="",fy3="";
	public String l_play="play";
	public String l_pause="pause";
	public String l_reset="reset";
	public String l_init="initialize";
	/**
	 * Text of the play/pause button; playpause compares it against l_play to decide which action
	 * to take.
	 */
	public String label="play";
	public String l_step="step";
	public String title="";			//title
	public String xtitle="x (m)",ytitle="y (m)",tlabel="";
	public boolean show1=true,show2=true,show3=true;
    public String msg = "";		//displays messages of then figure window	
	
public void _initialization1() {
    msg = "  [r]:reset, [h] hide/show toolbar ";
    // The save hint is only shown outside an applet, matching action, which saves only in that
    // case.
    if(!_isApplet()) msg += " s: save as gif";
}

public void _constraints1() {
	// An empty x expression falls back to fx ("t"), while an empty y expression switches its curve
	// off and a non-empty one switches it back on.
	if("".equals(fx1)) fx1=fx;
	if("".equals(fx2)) fx2=fx;
	if("".equals(fx3)) fx3=fx;
	if("".equals(fy1)) show1=false;
	else show1=true;
	if("".equals(fy2)) show2=false;
	else show2=true;
	if("".equals(fy3)) show3=false;
	else show3=true;
}	
	
/**
 * Swaps the button texts for localized ones, points label at the new play text so playpause still
 * matches it, then reinitializes.
 */
public void zh_tw(){
	l_play="\u013d\u02dd\u00a9\u0144";
	l_init="\u015E\u011B\u00a9l\u00a4\u0106";
	l_reset="\u00AD\u00AB\u0142]";
	l_pause="\u013D\u010C\u00B0\u00B1";
	l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
	label=l_play;
	_initialize();
}

 public void locale(String locale) {
	// Only "zh_tw" changes anything, other values leave the labels as they are, and a null locale
	// throws NullPointerException.
	if(locale.equals("zh_tw")) this.zh_tw();
 }
	
public void playpause(){
    // Toggles between the two label texts and starts or pauses the simulation to match.
    if(label==l_play) {
        label=l_pause;_play();
	}
    else    {
		label=l_play;_pause();
	}
}

/**
 * Created once with the model, so every image saved in a run uses the date at creation.
 */
GregorianCalendar calendar=new GregorianCalendar();
String date;

public void action(){
    // Keys are matched by code: 32 is space; the first else pairs with if(_isPlaying()), and the
    // else-if chain that follows pairs with key==32.
    if(key==32) if(_isPlaying()) _pause();else{ _play();}
    else if(key==KeyEvent.VK_LEFT) {   //时间向左倒
        // One step backwards: dt is made negative for this single step and left positive
        // afterwards, even if it was negative before.
        dt=-Math.abs(dt);_step(); dt=Math.abs(dt);
    }
    else if(key==KeyEvent.VK_RIGHT) { //时间向右走
        _step();
    }
    else if(key==82) _reset();		//r=reset
	else if(key==84) _initialize();		//t=initialize
	else if(key==72) showb= showb==1?0:1;   //隐藏控制按钮
    else if((key==83)&&(!_isApplet())) {	//save
        // Year, month field and day are concatenated as digits with no separators.
        date=calendar.get(Calendar.YEAR)+""+calendar.get(Calendar.MONTH)+""+calendar.get(Calendar.DATE);
        // id grows on each save, so repeated saves on one date give curve<date>_0.gif,
        // curve<date>_1.gif and so on.
        filename="curve"+date+"_"+id+".gif";id++;
        _saveImage(filename,"PlottingPanel");
    }
}

public void changeN(){
	// n is clamped to at least 1, then i becomes 1..n, e.g. n=4 gives {1,2,3,4}.
	if(n<1) n=1;
	i=new double[n];
	for(int j=0;j<n;j++) {
		i[j]=j+1;
	}
}



public void _method_for_PlottingPanel_keyAction() {
                    action();
  }


public boolean _method_for_AnalyticCurve_visible() {
                    // Both expressions must be non-empty; after update fx1 is never empty, so fy1
                    // alone decides.
                    return !"".equals(fx1)&&!"".equals(fy1);
  }


public boolean _method_for_AnalyticCurve2_visible() {
                    return !"".equals(fy2)&&!"".equals(fx2);
  }


/**
 * The horizontal line spans the whole x range, 5 with the defaults.
 */
public double _method_for_hline_sizex() {
                    return xmax-xmin;
  }


public boolean _method_for_hline_visible() {
                    // Shown only when neither y bound is zero, so it is hidden with the default
                    // ymin=0.
                    return ymin*ymax!=0;
  }


public double _method_for_Arrowvline_sizey() {
                    return ymax-ymin;
  }


public boolean _method_for_Arrowvline_visible() {
                    // Shown only when neither x bound is zero, so it is hidden with the default
                    // xmin=0.
                    return xmin*xmax!=0;
  }


public boolean _method_for_Panel2_visible() {
                    // showb is flipped between 0 and 1 by the H key in action.
                    return showb==1;
  }


public void _method_for_NumberFieldn_action() {
                    changeN();
  }


	/**
	 * Mirrors the field initializers line for line, and range must be set first because xmax,
	 * ymax, size and A1 are derived from it; a new field needs a matching line here.
	 */
	public synchronized void reset() {
		//Public vars
		range=5;		
		xmin=0;xmax=range;ymin=0;ymax=range;
		dt=0.05; size=range/40;
		npt=1000;		
		stroke=2;
		key=0;showt =0;showb =0;    //record key pressed, show version title, show control buttons
		id=0;			//image id 
		filename ="";
		// fx1 ==> f1 ...
		tmin=xmin;tmax=xmax;   //definition domain
		n=3;
		// Same values changeN would build for n=3.
		i=new double[]{1.0,2.0,3.0};
		PI=Math.PI;k=2*PI/40;w=2*2*PI/10;
		A1=range/5;A2=A1;A=A1;g=9.8;
		fx="t";//x(t)=t
		fx1="t";fy1="4*t-2*t*t";
		fx2="sqrt(2)*t";fy2="sqrt(2)*4*t-2*t*t";
		fx3="";fy3="";
		l_play="play";
		l_pause="pause";
		l_reset="reset";
		l_init="initialize";
		label="play";
		l_step="step";
		title="";			//title
		xtitle="x (m)";ytitle="y (m)";tlabel="";
		show1=true;show2=true;show3=true;
		msg = "";		//displays messages of then figure window	
		
	}
	public synchronized void initialize() {
		// Sets the help message, then resets the external initial conditions.
		_initialization1();
		_resetSolvers();
	}
	/**
	 * The model has no time evolution of its own, so stepping leaves its variables unchanged.
	 */
	public synchronized void step() {
	}
	public synchronized void update() {
		// Constraints run on every update, so edits to the expression strings take effect on the
		// next update.
		_constraints1();
	}
}
