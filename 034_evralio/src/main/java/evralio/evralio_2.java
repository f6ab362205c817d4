/*
 * Simulates a rectangular block floating on a liquid surface at y=0, turning about its centre and
 * bobbing vertically. The Model methods reset, initialize, step and update drive it. step advances
 * yc, cta, omega, vy and t with an RK4 solver whose rates call calc. calc splits the immersed part
 * of the block into triangles and strips to find the displaced area and the horizontal offset bx
 * of its centroid. calc stores its results in shared fields (area, bx, cs, sc, id, cx, cy), which
 * the vertical rate and the view accessors then read; update tracks running extremes of the state.
 */
package evralio;

import java.awt.Frame;
import java.net.URL;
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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

/**
 * The framework glue and the physics state live together as public fields, so the view, the solver
 * and calc read and write the same variables directly.
 */
public class evralio_2 implements Model, ExternalClient {

  public evralioSimulation _simulation = null;
  public evralioView       _view = null;
  public evralio_2          _model = this;
  private String[]           __theArguments = null;
  private LauncherApplet     __theApplet = null;

  /**
   * When set, _reset invokes this with the model as its argument, after the simulation has reset.
   */
  public MethodWithOneParameter __initMethod = null;

  public static void main(String[] _arg) {
    new evralio_2(_arg);
  }

  /**
   * With no title, frame, URL or applet, _getParameter falls back to scanning _arg.
   */
  public evralio_2(String[] _arg) {
    this(null,null,null,null,_arg);
  }

  /**
   * Field initializers, _external among them, run before this body. The external handler therefore
   * exists before the simulation is built, and the simulation is created last because it supplies
   * the view.
   */
  public evralio_2(String _titulo,Frame _frame,URL _url,LauncherApplet _applet,String[] _arg) {
    __theArguments = _arg;
    __theApplet = _applet;

    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    if(nf instanceof java.text.DecimalFormat){
      java.text.DecimalFormat df = (java.text.DecimalFormat) nf;
      java.text.DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }
    _simulation = new evralioSimulation(this,_titulo,_frame,_url);
    _view = (evralioView) _simulation.getView();
  }

  // -------------------------------------------
  // Accessible methods
  // -------------------------------------------

  public View getView() { return (View)_view;}

  // -------------------------------------------
  // Methods for EjsS
  // -------------------------------------------
  public Simulation getSimulation() { return (Simulation)_simulation; }
  public LauncherApplet _getApplet() { return __theApplet; }
  public void _play() { _simulation.play(); }
  public void _pause() { _simulation.pause(); }
  public void _step() { _simulation.step(); }
  public void _setFPS(int _fps) { _simulation.setFPS(_fps); }
  public void _setDelay(int _delay) { _simulation.setDelay(_delay); }
  public void _reset() {
    // _external is reset first, and __initMethod runs last so it sees the reset state.
    _external.reset();
    _simulation.reset();
    if(__initMethod != null) { __initMethod.invoke(0,(Object)this); }
  }
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }
  public void _alert(String _elementName,String _title,String _message) {
    // The dialog is centred on the named view element when a view exists, otherwise on the
    // simulation's parent component.
    if(_view != null){ JOptionPane.showMessageDialog(_view.getVisual(_elementName),_message,_title,JOptionPane.INFORMATION_MESSAGE); }
    else { JOptionPane.showMessageDialog(_simulation.getParentComponent(),_message,_title,JOptionPane.INFORMATION_MESSAGE); }
  }
  public void _print(String _message) {
    // Text goes to the view's message area, or to standard output when no view exists.
    if(_view != null){_view.print(_message);}
    else{System.out.print(_message);}
  }
  public void _println(String _message) {
    if(_view != null) {_view.println(_message);}
    else{System.out.println(_message);}
  }
  public void _println() {
    if(_view != null) {_view.println();}
    else{System.out.println();}
  }
  public void _clearMessages() { if(_view != null) {_view.clearMessages();} }

  public String _format(double _value,String _pattern) {
    return new java.text.DecimalFormat(_pattern).format(_value);
  }
  /**
   * An applet parameter wins. Otherwise the arguments are scanned for "-key" followed by a value:
   * with {"-mode","fast"}, key "mode" gives "fast", while a trailing "-mode" with nothing after it
   * gives null.
   */
  public String _getParameter(String _key) {
    if(__theApplet != null) { return __theApplet.getParameter(_key); }
    if (__theArguments == null) { return null; }
    for (int i=0; i<__theArguments.length; i++) {
      if (__theArguments[i].equals("-"+_key) && i+1<__theArguments.length) {
        return __theArguments[i+1];
      }
    }
    return null;
  }
  public String[] _getArguments() { return __theArguments; }
  public boolean _isPlaying() { return _simulation.isPlaying();}
  public boolean _isPaused() { return _simulation.isPaused();}
  public boolean _isApplet() { return __theApplet != null; }
  public void _setParentComponent(String _comp) { _simulation.setParentComponent(_comp); }
  public boolean _saveImage(String _fileName,String _elementName) {
    return _simulation.saveImage(_fileName,_elementName);
  }
  public boolean _saveState(String _filename) {
    return _simulation.saveState(_filename);
  }
  public boolean _saveVariables(String _filename,String _varName) {
    return _simulation.saveVariables(_filename,_varName);
  }
  public boolean _saveVariables(String _filename,ArrayList _varNames) {
    return _simulation.saveVariables(_filename,_varNames);
}
  public boolean _saveText(String _filename,String _text) {
    return _simulation.saveText(_filename,_text);
  }
  public boolean _saveText(String _filename,StringBuffer _text) {
    return _simulation.saveText(_filename,_text);
  }
  public boolean _readState(String _filename) {
    return _simulation.readState(_filename);
}
  public boolean _readVariables(String _filename,String _varName) {
    return _simulation.readVariables(_filename,(URL)null,_varName);
  }
  public boolean _readVariables(String _filename,ArrayList _varNames) {
    return _simulation.readVariables(_filename,(URL)null,_varNames);
  }
  public String _readText(String _filename) {
    return _simulation.readText(_filename);
  }
  public boolean _setVariables(String _filename,String _saveName,String _message) {
    return _simulation.setVariables(_filename,_saveName,_message);
  }
  public boolean _setVariables(String _statements) {
    return _simulation.setVariables(_statements);
  }
  public String _getVariables(String _varName) {
    return _simulation.getVariable(_varName);
  }
  public void _clearView() { if(_view != null) {_view.initialize();} }
  public void _resetView() { if(_view != null) {_view.reset();_view.initialize();} }


  public void _onExit() { 
    // External apps quit before the view closes; unlike the print methods, this needs _view to be
    // non-null.
    _external.quit(); 
    _view.onExit(); 
  }

  // -------------------------------------------
  // Methods for External 
  // -------------------------------------------
  
  public String _externalInitCommand(String _command) {
    return "";
  } 

  public synchronized void _externalSetValues(boolean _native, ExternalApp _app) { 
  }

  public synchronized void _externalGetValues(boolean _native, ExternalApp _app) { 
  }

  /**
   * As a field initializer, this is set before the constructor body runs and before any _reset or
   * _initialize call uses it.
   */
  private ExternalAppsHandler _external = new ExternalAppsHandler("evralio.jar",(ExternalClient) this);

  /* You can add below your own code and methods */
  public double range=2;   // simulation box  -range/2  to range/2
    /**
     * Derived fields are evaluated in declaration order from range=2, giving a box from -1 to 1,
     * size 0.05 and size2 0.025.
     */
    public double xmin=-range/2;
    public double xmax=range/2;
    public double ymin=-range/2;
    public double ymax=range/2;
    public double t=0;
    public double dt = .05;
  public double size=range/40;


	public double size2=size/2;

    public double stroke=2;   //particle size, shape
	/**
	 * The block starts 1.5 wide and 0.75 high. wc=2 keeps this aspect ratio when _initialization1
	 * rebuilds w from h.
	 */
	public double w=30*size;     //width
	public double h=w/2;     //height
	public double wc=w/h; 

		public double w2=w/2;
		public double h2=h/2;

  public double ctaa=10;
  /**
   * ctaa is in degrees and cta in radians: 10 degrees gives about 0.1745.
   */
  public double cta=Math.PI*ctaa/180;  //angular displacement



//inter-variable
  public double xc=0,vy=0,omega=0,bx=0,by=0,area=w*h,rho0=1,rho1=.599952,yc=0,I=rho1*(w2*w2+h2*h2)/12,m=rho1*w*h;

//inter-variable,para
public double g=10,vcst=1,b=.1;

  /**
   * playpause compares label to l_play by reference, so label must hold the very String object
   * that l_play holds.
   */
  public String l_play="play";
  public String l_pause="pause";
  public String l_reset="reset";
  public String l_init="initialize";
  public String label="play";
  public String l_step="step";
  public String l_cta="initial cta=0.0 degree";
  	 public String l_b="drag coef b=0.00";
  public String l_rho="density=0.00";
  public String l_title="omega-cta";
  public String l_note="";
  public String l_wh="width =0.0 height";

//inter-variable
public double cc=0,yy=0,r=0,c=0,xv=0,yv=0,alpha=0;
/**
 * Only when true are the Particle2 and Particle3 markers shown.
 */
public boolean debug=false;
public double pi=Math.PI;

/**
 * This is the case code set by calc2: -1 fully immersed, -2 fully above, 1 to 4 for the partial
 * shapes, 33 when no case matched.
 */
public int id=0;
public double cx=0,cy=0,cx2=0,cy2=0;
public int npt=2400;

public double U=0;

/**
 * These are running extremes of cta, omega and yc, seeded by _initialization1 and widened by
 * _constraints1.
 */
public double ctamin=0,ctamax=0,omegamin=0,omegamax=0,ycmin=0,ycmax=0;
    /**
     * Holds the state in the order yc, cta, omega, vy, t; getState, step and getRate must all keep
     * that same order.
     */
    private class _ODE_evolution1 implements ODE {
        private RK4 __solver = null; // solver
        private double[] __state = null;
        private double _yc,_cta,_omega,_vy,_t;

        /**
         * The solver starts with the current dt.
         */
        _ODE_evolution1() { initArrays(); __solver = new RK4(this); __solver.initialize(dt);  }

        private void initArrays() {
            __state = new double[5];
        }
        void step() { // update the variables used by the solver
            // Setting the step size on every call lets a changed dt take effect on the next step.
            // The results are then copied back into the model fields.
            __solver.setStepSize(dt);
            __solver.step();
            int aux_ = 0;
            yc = __state[aux_++];
            cta = __state[aux_++];
            omega = __state[aux_++];
            vy = __state[aux_++];
            t = __state[aux_++];
        } 
        public double[] getState() { // used by the solver
            int aux_ = 0;
            __state[aux_++] = yc;
            __state[aux_++] = cta;
            __state[aux_++] = omega;
            __state[aux_++] = vy;
            __state[aux_++] = t;
            return __state;
        } 
        /**
         * The rates are computed in order, and the vy rate reads area, which the omega rate's call
         * to calc has just written. The omega line must therefore stay before the vy line.
         */
        public void getRate(double[] _state,double[] _rate) { // used by the solver
            //all new calculations done on a clone of the state
            int aux_ = 0;
            _yc =  _state[aux_++];
            _cta =  _state[aux_++];
            _omega =  _state[aux_++];
            _vy =  _state[aux_++];
            _t =  _state[aux_++];
            aux_ = 0;
            _rate[aux_++] = _ODE_evolution1_1(_yc, _cta, _omega, _vy, _t);
            _rate[aux_++] = _ODE_evolution1_2(_yc, _cta, _omega, _vy, _t);
            _rate[aux_++] = _ODE_evolution1_3(_yc, _cta, _omega, _vy, _t);
            _rate[aux_++] = _ODE_evolution1_4(_yc, _cta, _omega, _vy, _t);
            // A constant rate of 1 makes t advance by exactly dt each step.
            _rate[aux_++] = 1.0;
        } 
        private double _ODE_evolution1_1(double _yc,double _cta,double _omega,double _vy,double _t) { // yc
            return _vy;
        } 
        private double _ODE_evolution1_2(double _yc,double _cta,double _omega,double _vy,double _t) { // cta
            return _omega;
        } 
        private double _ODE_evolution1_3(double _yc,double _cta,double _omega,double _vy,double _t) { // omega
            // calc rewrites the shared fields at every RK4 stage, so after a step area, bx and id
            // hold the values from the last stage evaluated, not necessarily from the final state.
            return alpha = calc(_yc,_cta) -b*_omega;
        } 
        private double _ODE_evolution1_4(double _yc,double _cta,double _omega,double _vy,double _t) { // vy
            // This is net buoyancy per unit block area minus drag. Half immersed at rest, 0.5 area
            // fraction minus rho1 0.6, times g 10, gives -1.
            return (rho0*area/(w*h) -rho1)* g -b*_vy;
        } 
    }

    /**
     * Rebuilds the geometry from the slider-controlled h, wc and density, puts the block at rest
     * at the surface and converts the initial angle.
     */
    public void _initialization1() {
w=wc*h;
w2=w/2;
// With the starting values, I = 0.6*(0.5625+0.140625)/12, about 0.0352.
I=rho1*(w2*w2+h2*h2)/12;
	 m=rho1*w*h;
yc=0;
	 omega=0;
	 vy=0;


  cta=ctaa*Math.PI/180;

  // Called only for its side effects, so area, bx, cs, sc and id are ready for display before the
  // first step. The return is discarded, so alpha is not updated here.
  calc(yc,cta);

    // Re-initialising always leaves the run paused.
    if(_isPlaying()) playpause();

    		 // The bounds are seeded at plus and minus pi for cta and plus and minus 1 for omega
    		 // and yc, then widened by _constraints1.
    		 ctamin=-pi;
    		 ctamax=pi;
    		 omegamin=-1;
    		 omegamax=1;
    		 ycmin=-1;
    		 ycmax=1;




;
    }

/**
 * Created in reset(), which must run before step.
 */
private _ODE_evolution1  _ODEi_evolution1;

/**
 * Scratch values shared between calc2, _constraints1 and the view accessors.
 */
double sign,x1,y1,x2,y2,x3,y3,a1,a2,d,cs,sc;
    public void _constraints1() {

// cs and sc are taken from the full cta here, replacing the reduced-angle values that calc2 left.
cs=Math.cos(cta);
sc=Math.sin(cta);
// (xv, yv) is perpendicular to the block's width axis and scaled by alpha.
xv=-alpha*sc;
yv=alpha*cs;

// Because of the else-if, one call can move at most one bound of each pair.
if(cta>ctamax) ctamax=cta;
else if(cta<ctamin) ctamin=cta;


if(omega>omegamax) omegamax=omega;
else if(omega<omegamin) omegamin=omega;



if(yc>ycmax) ycmax=yc;
else if(yc<ycmin) ycmin=yc;



;
    }


/**
 * Replaces the labels with Unicode-escaped strings for the zh_tw locale. label is set again to the
 * new l_play so the reference test in playpause still holds.
 */
public void zh_tw(){

l_play="\u013d\u02dd\u00a9\u0144";
l_init="\u015e\u011b\u00a9l\u00a4\u0106";
l_reset="\u00ad\u00ab\u0142]";
l_pause="\u013d\u010c\u00b0\u00b1";

l_step="\u00abe\u00b6i\u00a4@\u00ae\u0107";
l_cta="\u015e\u011b\u00a9l\u00b6\u00c9\u00b1\u00d7\u00a8\u00a4=0.00";
l_b="\u015e\u00fd\u0104\u00a7\u00abY\u013d\u0106=0.00";
l_rho="\u017bB\u0139\u00e9\u00b1K\u00ab\u00d7=0.00";
l_wh="\u013de\u00ab\u00d7 w=0.0 h\u00b0\u015e\u00ab\u00d7";
l_title="y(\u00a8\u00a4\u0142t\u00ab\u00d7)/x(\u00c2\u0155\u00b0\u0118\u00a8\u00a4\u00ab\u00d7/2pi)";
 label=l_play;
 l_note="\u015e\u0159\u00a4\u010d\u00a7\u00ce\u00a4\u011b\u00b6\u00f4\u00a4\u0141\u00a6P\u013de\u00b0\u015e\u00a4\u0144\u017bB\u00a9\u00f3\u00a4\u00f4\u00ad\u00b1\u00a4W\u00ae\u00c9\u0102\u00ad\u00a9w\u015e\u00ac\u015fA";

}


public void locale(String localeName){


    // For any other name, the labels stay as they are; the model is re-initialised either way.
    if(localeName.equals("zh_tw"))
	zh_tw();

	_initialize();

}


public void playpause(){

// This is a reference comparison: it is true only while label is the same object as l_play, which
// this method and zh_tw both keep.
if(label==l_play){

label=l_pause;
_play();
}
else {

label=l_play;
_pause();
}
}







/**
 * A quarter turn, used by calc to reduce the angle.
 */
double pi2=Math.PI/2;
// reduce the angle by whole quarter turns; on odd quarters width and height swap roles
public double calc(double y,double x){

// For x=2.0, d=1 and n=1, so the angle passed on is about 0.429 and width and height swap. For
// x=-2.0, n=-1 and the angle passed on is about -0.429.
int d=(int)(Math.abs(x)/pi2);
int n=(int)(x/pi2);

if(d%2==0)
        return calc2(y,x-n*pi2,w,h);
else
        return calc2(y,x-n*pi2,h,w);
}



/**
 * Treats the rectangle as centred at height y and tilted by cc, with the surface at height 0. It
 * classifies the case by which corners lie below the surface, and returns the buoyancy torque
 * divided by I.
 */
public double calc2(double y,double cc,double width,double height){



// th and wh are half the width and half the height.
double th=width/2,wh=height/2;



    // Mirroring a negative angle to positive keeps one set of formulas; the centroid x values are
    // multiplied by sign to undo it.
    if(cc>0)
        sign=1;
    else
        sign=-1;


    c=sign*cc;
    cs=Math.cos(c);
    sc=Math.sin(c);
    id=0;







    // The offsets plus or minus th*sc plus or minus wh*cs give the corner heights. If the highest
    // corner is below the surface, the whole block is immersed and bx=0 gives no torque.
    if(y+th*sc+wh*cs<0) //sink at trough
    {

      area=width*height;
      bx=0;
      by=y;

      id=-1;

    }

    else if(y-th*sc-wh*cs>0) //just rise
    {

      // The lowest corner is above the surface, so nothing is immersed; area 0 makes the returned
      // torque 0 whatever bx holds.
      area=0;


      id=-2;

    }



    else if((y+th*sc-wh*cs)*(y-th*sc+wh*cs)>0) //(id=1,4) partial sink  first-quad-polygon
    {

      // A positive product means the two middle corners lie on the same side. Here both are below,
      // so only the top corner sticks out and a triangle is cut from the full rectangle.
      if(y-th*sc+wh*cs<0) //sink lower part id==1 u-shape
      {

        // (x1, 0) and (x2, 0) are where the block's sides cross the surface, and (x3, y3) is the
        // top corner.
        x1=th*cs+(th*sc+y)*sc/cs;
        y1=0;

         x3=th*cs-wh*sc;
          y3=th*sc+wh*cs+y;

          x2=x3-y3*cs/sc;
          y2=0;




          cx=sign*(x1+x2+x3)/3;
          cy=y3/3;

          // The full rectangle has its centroid at x=0, so subtracting the triangle's moment a1*cx
          // gives the immersed centroid.
          a1=y3*(x1-x2)/2;
          area=width*height-a1;

          bx=-a1*cx/area;
          by=(width*height*y-a1*cy)/area;


         id=1;



      }
      else {//triangle lower right garbage id==4 m-shape

          // Otherwise only the bottom corner is below, and the immersed part is the triangle
          // between it and the two surface crossings.
          x3=-th*cs+wh*sc;
          y3=y-th*sc-wh*cs;


          x1=x3-y3*cs/sc;
          x2=x3+y3*sc/cs;

          bx=sign*(x1+x2+x3)/3;
          by=y3/3;

          area=-(x1-x2)*y3/2;


          id=4;


        }


    }

  else if((y+th*sc-wh*cs)*(y-th*sc+wh*cs)<0) //(id=2,3) partial sink  second-quad-polygon(abcd)
  {

      // With the starting values (y=0, 10 degrees, th=0.75, wh=0.375), the products give -0.239
      // and 0.239, so this branch is taken with id=2. The immersed part is a triangle plus a strip
      // of the full width.
      if(y+th*sc-wh*cs<0) //(id=2) partial sink  lower part(triangle at right garbage)  d-shape, m-shape
      {
          x1=th*cs+(th*sc+y)*sc/cs;
          y1=0;

          x3=x1-width*cs;
          y3=-width*sc;

          x2=x3+y3*sc/cs;

          cx=sign*(x1+x2+x3)/3;
          cy=y3/3;

          a1=-(x1-x2)*y3/2;

          x2=th*cs+wh*sc;
          y2=y+th*sc-wh*cs;
           // d is the depth of the strip along the side from the surface crossing, so the strip
           // has area width*d.
           d=Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
          cx2=sign*(x1-th*cs+d*sc/2);
          cy2=y1-th*sc-d*cs/2;
          a2=width*d;

          area=a1+a2;
          // The combined centroid is the area-weighted mean of the triangle and the strip.
          bx=(a1*cx+a2*cx2)/area;
          by=(a1*cy+a2*cy2)/area;

          id=2;




      }
      else  //id==3 n-shape s-shape partial lower part sink, the upper garbage, p-shape,b-shape
      {

        // This mirrors case 2 on the other side: a triangle plus a strip of the full height.
        x2=-wh*sc-(wh*cs+y)*cs/sc;
        y2=0;

        x3=x2+height*sc;
        y3=-height*cs;

        x1=x3-y3*cs/sc;

        cx=sign*(x1+x2+x3)/3;
        cy=y3/3;

        a1=-(x1-x2)*y3/2;

        x1=-th*cs-wh*sc;
        y1=y-th*sc+wh*cs;
        d=Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
        cx2=sign*(x2+wh*sc-d*cs/2);
        cy2=y2-wh*cs-d*sc/2;
        a2=height*d;

        area=a1+a2;
        bx=(a1*cx+a2*cx2)/area;
        by=(a1*cy+a2*cy2)/area;

        id=3;




      }

   }

else id=33;

// When no case matched (id 33), area and bx keep their previous values. The displaced area times
// rho0, acting at lever arm bx and divided by I, is the angular acceleration.
return bx*area*rho0/I;

}




    /**
     * Each slider drag re-initialises the model so the geometry and the initial angle follow the
     * new value.
     */
    public void _method_for_Slidercta_dragaction() {
 _initialize();
    }
    public void _method_for_Sliderwh_dragaction() {
 _initialize();
    }
    public void _method_for_Sliderrho_dragaction() {
 _initialize();
    }
    public void _method_for_reset_action() {
 _reset();
    }
    public void _method_for_playpause_action() {
playpause();
    }
    public void _method_for_initialize_action() {
 _initialize();
    }


    public double _method_for_base_sizex(){

// With range 2, both base sizes are 2.
return xmax-xmin;
}
    public double _method_for_base_sizey(){
return 2*ymax;
    }


  public int _method_for_Traceb_maxpoints(){
    // 2400/4 gives 600 points.
    return npt/4;
  }


    public double _method_for_Arrowmg_sizey() {
 // Both arrows are forces per unit block area: at half immersion the buoyancy arrow is 5 and the
 // weight arrow -6, summing to the drag-free vy rate.
 return -rho1*g;
    }
    public double _method_for_Arrowb_sizey() {
 return rho0*area*g/(w*h);
    }
    public boolean _method_for_Particleb_visible() {
 // The marker is hidden only when the block is entirely above the surface.
 return (id>-2);
    }
    public double _method_for_Particle3_sizex() {
 return size2/2;
    }
    public double _method_for_Particle3_sizey() {
 return size2/2;
    }
    public boolean _method_for_Particle3_visible() {
 return (debug && id>0);
    }
    public double _method_for_Particle2_sizex() {
 return size2/2;

    }
    public double _method_for_Particle2_sizey() {
 return size2/2;
    }
    public boolean _method_for_Particle2_visible() {
 return (debug && id>0);

    }
    public double _method_for_Arrowv1_x() {
 // The arrows sit at the two ends of the width axis. Their length w2*omega, perpendicular to the
 // axis, gives the tangential velocity.
 return xc+w2*cs;
    }
    public double _method_for_Arrowv1_y() {
 return yc+w2*sc;
    }
    public double _method_for_Arrowv1_sizex() {
 return -w2*omega*sc;
    }
    public double _method_for_Arrowv1_sizey() {
 return w2*omega*cs;
    }
    public double _method_for_Arrowv2_x() {
 return xc-w2*cs;
    }
    public double _method_for_Arrowv2_y() {
 return yc-w2*sc;
    }
    public double _method_for_Arrowv2_sizex() {
 return w2*omega*sc;
    }
    public double _method_for_Arrowv2_sizey() {
 return -w2*omega*cs;
    }
  public double _method_for_Arrowtau1_x() {
      // These arrows use the same anchors as the velocity arrows, but are scaled by the angular
      // acceleration alpha.
      return xc+w2*cs;
  }
  public double _method_for_Arrowtau1_y() {
       return yc+w2*sc;
  }
  public double _method_for_Arrowtau1_sizex() {
      return -w2*alpha*sc;
  }
  public double _method_for_Arrowtau1_sizey() {
      return w2*alpha*cs;
  }
  public double _method_for_Arrowtau2_x() {
      return xc-w2*cs;
  }
  public double _method_for_Arrowtau2_y() {
       return yc-w2*sc;
  }
  public double _method_for_Arrowtau2_sizex() {
      return w2*alpha*sc;
  }
  public double _method_for_Arrowtau2_sizey() {
      return -w2*alpha*cs;
  }
    public double _method_for_Trace_x() {

         // One unit on the trace's x axis is half a turn.
         return cta/pi;
    }




  /**
   * Restores every field to its declared starting value. Building a new solver makes it start from
   * those restored fields.
   */
  public void reset() {

    range=2;   // simulation box  -range/2  to range/2
    xmin=-range/2;      //fixed
    xmax=range/2;               //fixed
    ymin=-range/2;
    ymax=range/2;
    t=0;
    dt = .05;
    size=range/40;
    size2=size/2;

    stroke=2;   //particle size, shape
    w=30*size;     //width
    h=w/2;     //height
    wc=w/h;
    w2=w/2;
    h2=h/2;

    ctaa=10;
    cta=Math.PI*ctaa/180;  //angular displacement

    //inter-variable
      xc=0;
      vy=0;
      omega=0;
      bx=0;
      by=0;
      area=w*h;
      rho0=1;
      rho1=.599952;
      yc=0;
      I=rho1*(w2*w2+h2*h2)/12;
      m=rho1*w*h;

      g=10;
      vcst=1;
      b=.1;

    l_play="play";
    l_pause="pause";
    l_reset="reset";
    l_init="initialize";
    label="play";
    l_step="step";
    l_cta="initial cta=0.0 degree";
     	 l_b="drag coef b=0.00";
    l_rho="density=0.00";
    l_title="omega-cta";
    l_note="";
      l_wh="width =0.0 height";
    //inter-variable
    cc=0;
      yy=0;
      r=0;
      c=0;
      xv=0;
      yv=0;
      alpha=0;
      debug=false;
      pi=Math.PI;

      id=0;
      cx=0;
  cy=0;
  cx2=0;
  cy2=0;
  npt=2400;

  U=0;
    		 ctamin=0;
	ctamax=0;
		 omegamin=0;
		 omegamax=0;
		 ycmin=0;
		 ycmax=0;

      _ODEi_evolution1 = new _ODE_evolution1(); 
  }
  public void initialize() {
      // The Model initialize hook delegates to _initialization1.
      _initialization1();

  }
  public synchronized void step() {
    // Only the solver moves the state; the extremes are updated separately in update.
    _ODEi_evolution1.step();

  }
  public void update() {
      // This runs after each step, so cs, sc, xv, yv and the extremes follow the latest state.
      _constraints1();
  }

}
