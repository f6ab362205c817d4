/*
 * Holds the blackbody model's state and the EJS entry points around it. Constructing a blackbody_2
 * creates its blackbodySimulation, which supplies the blackbodyView that reads and writes the
 * public fields. Most underscore methods forward to that simulation or view. The fields define
 * intensity expression strings in wavelength r and temperature T, their constants, the plotted
 * ranges and the TS temperature series. changeRange() recomputes TS from T1, T2 and n whenever
 * either temperature field is edited, reset() restores every default, and zh_tw() swaps the label
 * strings.
 */
package blackbody;

import java.net.URL;

import javax.swing.JOptionPane;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class blackbody_2 implements Model, ExternalClient {
//------------------------------------------------------------------------------------
// Main methods
//------------------------------------------------------------------------------------
  public blackbodySimulation _simulation = null;
  public blackbodyView _view = null;
  public blackbody_2 _model = this;
  private String[] __theArguments = null;
  private LauncherApplet __theApplet = null;
  public MethodWithOneParameter __initMethod = null;
  /**
   * Runs standalone: the arguments are kept for _getParameter(), and no name, frame, code base or
   * applet is passed.
   */
  public static void main(String[] args) {
    new blackbody_2(args);
  }
  public blackbody_2(String[] _arguments) {
    this(null,null,null,null,_arguments);
  }
  /**
   * The applet passes its frame name, parent frame, code base and itself, while main passes nulls.
   * The simulation is built last, after the arguments and applet are stored, and its view is cast
   * to blackbodyView.
   */
  public blackbody_2(String _name,java.awt.Frame _frame,URL _codeBase,LauncherApplet _applet,String[] _arguments) {
    __theArguments = _arguments;
    __theApplet = _applet;
    java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
    if(numberFormat instanceof java.text.DecimalFormat) {
      ((java.text.DecimalFormat)numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new blackbodySimulation(this,_name,_frame,_codeBase);
    _view = (blackbodyView) _simulation.getView();
  }
  public View getView() {
    return _view;
  }
  public Simulation getSimulation() {
    return _simulation;
  }
  public LauncherApplet _getApplet() {
    return __theApplet;
  }
  public void _play() {
    _simulation.play();
  }
  public void _pause() {
    _simulation.pause();
  }
  public void _step() {
    _simulation.step();
  }
  public void _setFPS(int _fps) {
    _simulation.setFPS(_fps);
  }
  public void _setDelay(int _delay) {
    _simulation.setDelay(_delay);
  }
  /**
   * External applications are reset, then the simulation; only after that is the optional
   * __initMethod called with 0 and this model, so it runs on the reset state.
   */
  public void _reset() {
    _external.reset();
    _simulation.reset();
    if(__initMethod!=null) {
        __initMethod.invoke(0, this);
    }
  }
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }
  public void _alert(String _viewName,String _title,String _text) {
    if(_view !=null) {
      JOptionPane.showMessageDialog(_view.getVisual(_viewName),_text,_title,JOptionPane.INFORMATION_MESSAGE);
    } else {
      JOptionPane.showMessageDialog(_simulation.getParentComponent(),_text,_title,JOptionPane.INFORMATION_MESSAGE);
    }
  }
  public void _print(String _text) {
    if(_view !=null) _view.print(_text);
    else System.out.print(_text);
  }
  public void _println(String _text) {
    if(_view !=null) _view.println(_text);
    else System.out.println(_text);
  }
  public void _println() {
    if(_view !=null) _view.println();
    else System.out.println();
  }
  public void _clearMessages() {
    if(_view !=null) _view.clearMessages();
  }
  public String _format(double _value,String _pattern) {
    return new java.text.DecimalFormat(_pattern).format(_value);
  }
  /**
   * An applet answers from its own parameters. Otherwise the arguments are scanned for "-" plus
   * the name and the entry after it is returned, e.g. {"-lang","zh_tw"} gives "zh_tw" for "lang".
   * A flag that is the last argument, no match, or no arguments all give null.
   */
  public String _getParameter(String _name) {
    if(__theApplet!=null) {
      return __theApplet.getParameter(_name);
    } else if (__theArguments == null) {
      return null;
    }
    for (int i=0;i<__theArguments.length;i++) {
      if (__theArguments[i].equals("-"+_name)) {
        if (i+1<__theArguments.length) {
          return __theArguments[i+1];
        }
      }
    }
    return null;
  }
  public String[] _getArguments() {
    return __theArguments;
  }
  public boolean _isPlaying() {
    return _simulation.isPlaying();
  }
  public boolean _isPaused() {
    return _simulation.isPaused();
  }
  public boolean _isApplet() {
    return __theApplet!=null;
  }
//------------------------------------------------------------------------------------
// Utility EJS methods for loading and saving files and images
//------------------------------------------------------------------------------------
  public void _setParentComponent(String _name) {
    _simulation.setParentComponent(_name);
  }
  public boolean _saveImage(String _filename,String _elementName) {
    return _simulation.saveImage(_filename, _elementName);
  }
  public boolean _saveState(String _filename) {
    return _simulation.saveState(_filename);
  }
  public boolean _saveVariables(String _filename,String _variables) {
    return _simulation.saveVariables(_filename, _variables);
  }
  public boolean _saveVariables(String _filename, java.util.ArrayList _variables) {
    return _simulation.saveVariables(_filename, _variables);
  }
  public boolean _saveText(String _filename, String _text) {
    return _simulation.saveText(_filename, _text);
  }
  public boolean _saveText(String _filename, StringBuffer _text) {
    return _simulation.saveText(_filename, _text);
  }
  public boolean _readState(String _filename) {
    return _simulation.readState(_filename);
  }
  public boolean _readVariables(String _filename,String _variables) {
    return _simulation.readVariables(_filename, (URL)null, _variables);
  }
  public boolean _readVariables(String _filename, java.util.ArrayList _variables) {
    return _simulation.readVariables(_filename, (URL)null, _variables);	
  }
  public String _readText(String _filename) {
	return _simulation.readText(_filename);
  }
  public boolean _setVariables(String _variables,String _names,String _values) {
    return _simulation.setVariables(_variables,_names,_values);
  }
  public boolean _setVariables(String _variables) {
    return _simulation.setVariables(_variables);
  }
  public String _getVariables(String _variables) {
    return _simulation.getVariable(_variables);
  }
  public void _clearView() {
    if(_view!=null) _view.initialize();
  }
  public void _resetView() {
    if(_view!=null) {
      _view.reset();
      _view.initialize();
    }
  }
  /**
   * External applications are quit before the view handles exiting; unlike the print methods, this
   * needs _view to be non-null.
   */
  public void _onExit() {
    _external.quit();
    _view.onExit();
  }
//------------------------------------------------------------------------------------
// Model code
//------------------------------------------------------------------------------------
  public String _externalInitCommand(String _command) {
    StringBuffer data = new StringBuffer();
    return data.toString();
  }

  public synchronized void _externalSetValues(boolean _reset,ExternalApp _app) {
  }

  public synchronized void _externalGetValues(boolean _accept,ExternalApp _app) {
  }

  /**
   * Created by a field initializer, so it exists before the constructor body builds the simulation
   * and is ready for _reset(), _initialize() and _onExit().
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("blackbody.jar",this);

  /**
   * Fields in one declaration are initialized left to right, so the later ones use range=200:
   * xmin=-100, xmax=100, ymin=-100, ymax=100, size=5.
   */
  public double range = 200.0, xmin= -range/2.0,xmax= range/2.0,ymin= -range/2.0,ymax= range/2.0,t= 0.0,dt= .05,size= range/40.0;
  public String label="play";
  /**
   * cst folds h*c/k with a 1e-10 factor, so cst/(r*T) is h*c/(k*lambda*T) with lambda = r*1e-10
   * metres. cst is about 1.44e8, and at r=5000, T=6000 the exponent is about 4.8. h4 is 4*h scaled
   * by 1e47, about 2.65e14.
   */
  public double T1= 1000.0,T2= 6000.0,h= 6.6252e-34,h4= 4.0*h*1.0E47,c= 3.0E8,k= 1.38e-23,cst= h*c/(k*1.0e-10);
  /**
   * Java-syntax expressions in r that the view's curves evaluate. fT leaves T free, to be taken
   * from the model or from each TS entry; the other three fix it at 6000, 3000 and 2000.
   */
  public String f6000= "h4/((Math.exp(cst/(r*6000))-1)*(r*r*r))", f3000= "h4/((Math.exp(cst/(r*3000))-1)*(r*r*r))", f2000= "h4/((Math.exp(cst/(r*2000))-1)*(r*r*r))", fT= "h4/((Math.exp(cst/(r*T))-1)*(r*r*r))";
  public double rmin= 1000.0,rmax= 50000.0;
  public int np= 1000;
  public double Imin= 1.0E-50,Imax=1.0E-45;
  public int n= 7;
  /**
   * Stays null until reset() creates the 7-element default; changeRange() then writes n entries
   * into that same array.
   */
  public double[ ]TS;
  public double T= 2034.5;
  public String l_title= "blackbody radiation", l_xtitle= "lambda", l_ytitle="Intensity",  l_T= "T=0.0 K",l_Tmin= "Tmin=0. K",l_Tmax= "Tmax=0. K",l_lambda= "wavelength=0. A";
  public void _initialization1() {
  }
  /**
   * Replaces every label string and then calls _initialize(); locale() below reacts only to
   * "zh_tw", and any other name changes nothing.
   */
  public void zh_tw() {
    l_title= "\u00b6\u00c2\u0139\u00e9\u017c\u00e7\u00aeg";
    l_xtitle= "\u015ei\u015e\u0159(\u0142\u0107\u00a6\u011b\u00aeJ) 4000-7000\u00ac\u00b0\u0104i\u00a8\u0141\u0104\u00fa\u00b0\u010e";
    l_ytitle = "\u00ac\u0170\u0105\u010f\u00b1j\u00ab\u00d7";
    l_T = "\u00b7\u0139\u00ab\u00d7=0.0K";
    l_Tmin = "\u0142\u011a\u00a7C\u00b7\u0139\u00a6\u00b1\u02ddu=0. K";
    l_Tmax = "\u0142\u011a\u00b0\u015e\u00b7\u0139\u00a6\u00b1\u02ddu=0. K";
    l_lambda = "\u0142\u011a\u015e\u0159\u015ei\u015e\u0159= 0 \u00aeJ";
    _initialize();
  }
  public void locale(String name) {
    if(name.equals("zh_tw"))
      zh_tw();
  }
  
  /**
   * The temperature step from the latest changeRange() call; it is 0 until the first call.
   */
  double dT=0;
  /**
   * T1 is clamped to at least 10. Only when T1 was already at least 10 is T2 raised to T1+100 if
   * it lies below T1, e.g. T1=3000, T2=2000 gives T2=3100.
   */
  public void changeRange(){
 
    if(T1<10.0) T1=10.0;
    else {
        if(T2<T1) T2=T1+100;
    }
    // Spaces n temperatures evenly from T1 to T2. With T1=1000, T2=6000 and n=7, dT = 5000/6,
    // about 833.3, and TS becomes 1000, 1833.3, 2666.7, 3500, 4333.3, 5166.7, 6000; _initialize()
    // runs afterwards.
    dT = (T2-T1)/(n-1);   
    for(int i=0;i<n;i++) TS[i]=(T1+i*dT);
    _initialize();
  }

  public void _method_for_T1_action() {
    changeRange();
  }

  public void _method_for_T2_action() {
   changeRange();
  }

  /**
   * Restores every field to the value given at its declaration, recomputing derived ones in the
   * same order: xmin after range, and h4 and cst after h, c and k. TS gets its default 500 to 6000
   * series here, since its declaration has none. The view's constructor calls this before its
   * first update().
   */
  public void reset() {
    range= 200.0;
    xmin= -range/2.0;
    xmax= range/2.0;
    ymin= -range/2.0;
    ymax= range/2.0;
    t= 0.0;
    dt= .05;
    size= range/40.0;
    label="play";
    T1= 1000.0;
    T2= 6000.0;
    h= 6.6252e-34;
    h4= 4.0*h*1.0E47;
    c= 3.0E8;
    k= 1.38e-23;
    cst= h*c/(k*1.0e-10);
    f6000= "h4/((Math.exp(cst/(r*6000))-1)*(r*r*r))";
    f3000= "h4/((Math.exp(cst/(r*3000))-1)*(r*r*r))";
    f2000= "h4/((Math.exp(cst/(r*2000))-1)*(r*r*r))";
    fT= "h4/((Math.exp(cst/(r*T))-1)*(r*r*r))";
    rmin= 1000.0;
    rmax= 50000.0;
    np= 1000;
    Imin= 1.0E-50;
    Imax=1.0E-45;
    n= 7;
    TS=new double[] {500,1000,2000,3000,4000,5000,6000};
    T= 2034.5;
    l_title= "blackbody radiation";
    l_xtitle= "lambda";
    l_ytitle="Intensity";
    l_T= "T=0.0 K";
    l_Tmin= "Tmin=0. K";
    l_Tmax= "Tmax=0. K";
    l_lambda= "wavelength=0. A";
  }
  public void initialize() {
    _initialization1();
  }
  public synchronized void step() {
  }
  public void update() {
  }
}
