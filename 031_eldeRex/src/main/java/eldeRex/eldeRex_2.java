/*
 * Models a lens, or a curved mirror, whose two faces are each flat or a circular arc, and traces m
 * horizontal rays through it. calPXPY builds the closed outline PX/PY from the sagittas dL and dR,
 * then calls dragLight. dragLight refracts each ray at the left face (or reflects it in mirror
 * mode) and finds where it leaves through an edge or the right face, storing every segment as a
 * start point plus offsets. reset allocates all arrays and restores defaults, and initialize then
 * places the rays and builds the geometry, so reset must run first. Control handlers rerun the
 * stage each change needs, and the remaining methods delegate to the simulation or the external
 * apps handler.
 */
package eldeRex;

import java.awt.Color;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class eldeRex_2 implements Model, ExternalClient {
  public eldeRexSimulation _simulation = null;
  public eldeRexView _view = null;
  public eldeRex_2 _model = this;
  private String[] __theArguments = null;
  /**
   * Static, so it is shared by every instance; the applet's init stores itself here before it
   * builds the model.
   */
  static LauncherApplet __theMainApplet= null;
  private LauncherApplet __theApplet = null;
  /**
   * When set, _reset invokes it with 0 and this model after the simulation has been reset.
   */
  public MethodWithOneParameter __initMethod= null;
  
  public static void main(String[] _args) {
    new eldeRex_2(_args);
  }

  /**
   * Standalone path: with no applet, _isApplet is false and _getParameter reads these arguments.
   */
  public eldeRex_2(String[] _arguments) {
    this(null,null,null,null,_arguments);
  }
  
  public eldeRex_2(String _name, java.awt.Frame _parent, java.net.URL _codebase, 
                             LauncherApplet _applet, String[] _arguments) {
    __theArguments = _arguments;
    __theApplet = _applet;
    { // Setting dots as decimal separator
    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if (format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    }
    // The simulation constructor itself assigns _simulation and _view on this model; _external
    // already exists here because field initializers run before this body.
    _simulation = new eldeRexSimulation(this,_name,_parent,_codebase);
    _view = (eldeRexView) _simulation.getView();
    
  }
  
  public View getView() {
    return _view;
  }
  
  public Simulation getSimulation() {
    return _simulation;
  }
  
  public LauncherApplet _getApplet() { return __theApplet; }
  
  public void _play() { 
    _simulation.play(); 
  }
  
  public void _pause() {
    _simulation.pause();
  }
  
  public void _step() {
    _simulation.step();
  }
  
  public void _setFPS(int fps) {
    _simulation.setFPS(fps);
  }
  
  public void _setDelay(int delay) {
    _simulation.setDelay(delay);
  }
  
  /**
   * Order: external apps first, then the simulation, then the optional __initMethod callback.
   */
  public void _reset() {
  	         _external.reset();
    _simulation.reset();
    if (__initMethod != null) __initMethod.invoke(0,this);
  }
  
  /**
   * Unlike _reset, this never invokes __initMethod.
   */
  public void _initialize() {
    _external.reset();
    _simulation.initialize();
  }
  
  /**
   * The dialog is placed over the named view element when a view exists, otherwise over the
   * simulation's parent component.
   */
  public void _alert(String _component, String _title, String _message) {
    if (_view != null) {
      javax.swing.JOptionPane.showMessageDialog(_view.getVisual(_component), _message, _title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    } else {
      javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), _message, _title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }
  }
  
  public void _print(String message) {
    if (_view != null) {
      _view.print(message);
    } else {
      System.out.print(message);
    }
  }
  
  public void _println(String message) {
    if (_view != null) {
      _view.println(message);
    } else {
      System.out.println(message);
    }
  }

  public void _println() {
    if (_view != null) {
      _view.println();
    } else {
      System.out.println();
    }
  }
  
  public void _clearMessages() {
    if (_view != null) {
      _view.clearMessages();
    }
  }
  
  /**
   * The pattern is parsed on every call; for example, _format(2.5, "0.00") gives 2.50 in a locale
   * that uses a dot.
   */
  public String _format(double value, String pattern) {
    return new java.text.DecimalFormat(pattern).format(value);
  }
  
  /**
   * Applet parameters take precedence; otherwise the arguments are scanned for "-name value"
   * pairs. For {"-lang","x"}, the name lang yields x, while a trailing "-lang" with no value
   * yields null.
   */
  public String _getParameter(String _paramName) {
    if (__theApplet != null) {
      return __theApplet.getParameter(_paramName);
    } else if (__theArguments == null) return null;
    for (int _i = 0; _i < __theArguments.length; _i++) {
      if (__theArguments[_i].equals("-"+_paramName) && _i+1 < __theArguments.length) {
        return __theArguments[_i+1];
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
    return __theApplet != null;
  }
  
  public void _setParentComponent(String _componentName) {
    _simulation.setParentComponent(_componentName);
  }

  public boolean _saveImage(String _fileName, String _elementName) {
    return _simulation.saveImage(_fileName, _elementName);
  }
  
  public boolean _saveState(String _fileName) {
    return _simulation.saveState(_fileName);
  }

  public boolean _saveVariables(String _fileName, String _varnames) {
    return _simulation.saveVariables(_fileName, _varnames);
  }

  public boolean _saveVariables(String _fileName, java.util.ArrayList _varnames) {
    return _simulation.saveVariables(_fileName, _varnames);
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

  public boolean _readVariables(String _fileName, String _varnames) {
    return _simulation.readVariables(_fileName, (java.net.URL) null, _varnames);
  }
  
  public boolean _readVariables(String _fileName, java.util.ArrayList _varnames) {
    return _simulation.readVariables(_fileName, (java.net.URL) null, _varnames);
  }
  
  public String _readText(String _fileName) {
    return _simulation.readText(_fileName);
  }
  
  public boolean _setVariables(String _text, String _title, String _varnames) {
    return _simulation.setVariables(_text, _title, _varnames);
  }
  
  public boolean _setVariables(String _varnames) {
    return _simulation.setVariables(_varnames);
  }

  public String _getVariables(String _varnames) {
    return _simulation.getVariable(_varnames);
  }
  
  public void _clearView() {
    if (_view != null) _view.initialize();
  }
  
  public void _resetView() {
    if (_view != null) { _view.reset(); _view.initialize(); }
  }

     /**
      * The applet's stop calls this; external apps are quit before the view is told to exit.
      */
     public void _onExit() {
                  _external.quit();
                  _view.onExit();
        }
    	/**
    	 * _resetIC is an alias for this method.
    	 */
    	public void _resetSolvers() {
                	         _external.resetIC();
        }
    	public void _resetIC() {
                    	_resetSolvers();
        }
    	/**
    	 * Returns an empty string for every variable name.
    	 */
    	public String _externalInitCommand(String varname) {
                	return new StringBuffer().toString();
        }
    	public synchronized void _externalSetValues(boolean first,ExternalApp client) {
        }
    	public synchronized void _externalGetValues(boolean reset,ExternalApp client) {
        }
    	/**
    	 * Because _externalGetValues has an empty body, this call only asks the simulation to
    	 * update.
    	 */
    	public synchronized void _externalGetValuesAndUpdate(boolean first,ExternalApp client) {
                   _externalGetValues(first,client);
                      _simulation.update();
        }
      private ExternalAppsHandler _external = new ExternalAppsHandler(this);
        /**
         * View window bounds; Xoffset recomputes xmin and xmax from ymin, ymax and dx.
         */
        public double xmin=-300.0;
        public double xmax=300.0;
        public double ymin=-150;
        public double ymax=150;
        /**
         * D is the lens half-height: outline points lie within -D..D, and ray heights are clamped
         * inside it.
         */
        public double D0=100.0;
        public double D=D0;
        public double dmin=-D;
        public double dmax=D;
        public double D2=2.0*D;
        public double D3=3.0*D;
        /**
         * W is the half-thickness on the axis: the left face crosses the axis at -W and the right
         * face at W.
         */
        public double W=100.0;
        public double W2=-W;
        public double dx=0.0;
        public double zero=0.0;
        public String l_normline="norm line";
        public String l_mirror="mirror ?";
        public String l_reset="reset";
        public String l_init="initialize";
        public String l_Lcurvature="LEFT curvature";
        public String l_Rcurvature="RIGHT curvature";
        public String l_width="width of length";
        public String l_ni="n (inside)";
        public String l_no="n (outside)";
        public String l_msg="Refraction index: vacuum=1.00, water=1.33, glass=1.50, diamond=2.419";
        /**
         * Signed sagittas of the left and right faces, with zero meaning flat. Positive dL puts
         * the left edges at -W+dL, so that face bulges outward, while positive dR puts the right
         * edges at W+dR, so that face curves inward.
         */
        public double dL=0.0;
        public double dR=0.0;
        /**
         * n points per quarter outline, N=4n in total; N1, n2 and n31 are index bounds derived
         * from n, recomputed only by reset.
         */
        public int n=50;
        public int N=4*n;
        /**
         * Closed outline allocated by reset: indices 0..n-1 climb the left face from the axis to
         * y=D, n..2n-1 descend the right face to the axis, and 2n..N-1 mirror these below the axis
         * back to the start.
         */
        public double[] PX;
        public double[] PY;
        public int N1=N-1;
        public int n2=2*n;
        public int n31=3*n-1;
        /**
         * Radii of the left and right face circles, zero for a flat face; set by calPXPY.
         */
        public double RL;
        public double RR;
        /**
         * Outside and inside refractive indices; their ratio nr is refreshed by dragLight.
         */
        public double no=1.0;
        public double ni=1.5;
        public double nr=ni/no;
        /**
         * Number of rays; every per-ray array below has length m.
         */
        public int m=15;
        /**
         * Ray i runs from (x1,y1) to its entry point (x2,y2), then to (x3,y3) where it leaves the
         * lens or where the reflection ends, then on by (dx3,dy3); dx1, dx2, dy2 are the offsets
         * of the earlier segments.
         */
        public double[] x1;
        public double[] y1;
        public double[] x2;
        public double[] y2;
        public double[] x3;
        public double[] y3;
        public double[] dx1;
        public double[] dx2;
        public double[] dy2;
        public double[] dx3;
        public double[] dy3;
        /**
         * Vertical span over which _initialization1 spaces the incoming rays.
         */
        public double H=1.8*D;
        /**
         * Normal line at each entry point, from (nlx,nly) extending by (nldx,nldy).
         */
        public double[] nlx;
        public double[] nly;
        public double[] nldx;
        public double[] nldy;
        public double nl=25.0;
        public Object ocolor=null;
        public Object icolor=null;
        /**
         * setMode and reset keep lensmode equal to the negation of mirrormode.
         */
        public boolean mirrormode=false;
        public boolean lensmode=!mirrormode;
public void _initialization1() 
{
  // With m=15, the integer m/2 is 7, so heights run from -7 to 7 steps of H/16; for H=180 that is
  // -78.75 to 78.75.
  double dH= H/(m+1);
  for (int i=0; i<m; i++) {
  	y1[i]=(i-m/2)*dH;
  }
  // When the left face bulges and (dL-dR)/2 exceeds W, both sagittas are forced to W and -W.
  if (dL>0 && W<(dL-dR)/2) {
  	dL=W;
  	dR=-W;
   }
  calPXPY();
  // Refreshed here because D may differ from the value reset used.
  D2 = D*2;
  D3 = D*3;
}
/**
 * Radius of the circle through the axis point and the edge at height H for sagitta L: (L+H²/L)/2
 * equals (L²+H²)/(2L). L=50 and H=100 give (50+200)/2=125. L must be nonzero, so callers use it
 * only for curved faces.
 */
public double calR(double L,double H)
{
  return (L+H*H/L)/2;
}
/**
 * Polar angle of the edge on that circle: R=125, H=100 gives asin(0.8), about 0.927 rad; a
 * negative R gives a negative angle.
 */
public double calTheta(double R,double H)
{
  return Math.asin(H/R);
}
/**
 * Each face is filled in one loop that writes index i and its mirror N1-i together; the rays are
 * then retraced because RL and RR may have changed.
 */
public void calPXPY()
{
  if (dL==0.0) {
  	double dy= D/(n-1) ;
  	RL=0.0;
  	for (int i=0; i<n; i++) {
  		// Flat left face: x stays -W while y steps from 0 to D in increments of D/(n-1).
  		PX[N1-i]=PX[i]=-W;
    		PY[i]= i*dy;
    		PY[N1-i]=-PY[i];
         }
   }
   else {
       	double R=calR(dL,D);  
       	double Theta=calTheta(R,D);
       	double dTheta=Theta/(n-1);
       	double s=0;
       	RL=R;
    	for (int i=0; i< n; i++) {
       	double theta = i*dTheta;
               // x is -W on the axis and -W+dL at θ=Theta; for dL=50 and D=100 the edge sits at
               // -W+50. With negative dL, both R and θ are negative, so y still rises from 0 to D.
               PX[N1-i]=	PX[i]=-W+R*(1-Math.cos(theta));
               PY[i]=R*Math.sin(theta);
               PY[N1-i]=-PY[i];
          }
    }
    if (dR==0.0) {
    	double dy= D/(n-1) ;
    	RR=0.0;
           for (int i=n; i<n2; i++) {
               PX[N1-i]=PX[i]=W;
                // i=n gives the top edge y=D and i=2n-1 gives the axis, so the right face is
                // traced downward.
                PY[i]= D-(i-n)*dy;
        	PY[N1-i]=-PY[i];
           }
    }
   else {
       	double R=calR(dR,D); 
       	double Theta=calTheta(R,D);
       	double dTheta=Theta/(n-1);
       	double s=0;
       	RR=R;
          for (int i=n; i< 2*n; i++) {
       		// θ falls from Theta to 0, so the curved right face is also traced from its top edge
       		// (x=W+dR) down to the axis.
       		double theta = Theta-(i-n)*dTheta;
               PX[N1-i]=	PX[i] =W+R*(1-Math.cos(theta));
                PY[i]=R*Math.sin(theta);
        	PY[N1-i]=-PY[i];
             }
    }
    ///光源
    dragLight();
}
/**
 * Replaces every label except l_init with the strings below, then reinitializes; a later reset
 * restores the English labels.
 */
public void zh_tw() {
l_reset="\u00ad\u00ab\u0142]";
l_normline="\u015ek\u02ddu";
l_mirror="\u00ad\u00b1\u0102\u010d";
l_Lcurvature="\u0104\u015e\u0102\u00e4\u00a6\u00b1\u02dbv\u0104b\u00ae|";
l_Rcurvature="\u0104k\u0102\u00e4\u00a6\u00b1\u02dbv\u0104b\u00ae|";
l_no="\u0154\u00f4\u0105\u0147\u00a7\u00e9\u00aeg\u02dbv";
l_ni="\u0142z\u0102\u010d\u00a7\u00e9\u00aeg\u02dbv";
l_msg=" \u017bu\u015e\u0139\u00a7\u00e9\u00aeg\u02dbv=1.00, \u00a4\u00f4\u00a7\u00e9\u00aeg\u02dbv=1.33, \u00ac\u00c1\u013d\u0163\u00a7\u00e9\u00aeg\u02dbv=1.50, \u0106p\u0104\u0170\u00a7\u00e9\u00aeg\u02dbv=2.41";
l_width="\u0142z\u0102\u010d\u00abp\u00ab\u00d7";
_initialize();
}
/**
 * Only "zh_tw" changes anything; other values leave the labels untouched, and a null language
 * throws NullPointerException.
 */
public void locale(String language) {
    if (language.equals("zh_tw")) zh_tw();
}
/**
 * Traces every ray: a horizontal ray at height y1 enters the left face, refracts or reflects
 * there, and in lens mode leaves through the top edge, the bottom edge or the right face; its
 * final direction d sets the last segment.
 */
public void dragLight()
{	double alpha=0.0;
	double a=0.0;
        double d=0.0;
	// Recomputed on every trace so that changes to the indices take effect immediately.
	ocolor=setColor(no);
	icolor=setColor(ni);
	nr=ni/no;
	W2=-W;
	// A negative edge thickness 2W+dR-dL means the faces would cross, so the sagittas are moved to
	// make it 1. Example: W=100, dL=150, dR=-100 gives -50; dR becomes 150-200+1=-49 and dL stays
	// 150, so the thickness is 1.
	if (2*W+dR-dL<0) {
		if (dR<0)
			dR=dL-2*W+1;
		if (dL>0)
			dL=dR+2*W-1;
	}
        for (int i=0; i<m; i++) {
        	x1[i]=xmin;
    		// Heights are clamped one unit inside -D..D, so the asin in the curved-face branch
    		// stays defined.
    		if (y1[i]>D)
    			y1[i]=D-1;
                else if (y1[i]<-D)
    	        	y1[i]=-D+1;
    		y2[i]=y1[i];
                // Flat left face: the ray meets it head on, so it goes straight on (a=0) with a
                // zero-length normal line; in mirror mode the reflected segment collapses onto the
                // entry point.
                if (RL==0.0) {
                    	x2[i]=-W;
                    	if (mirrormode) {
                    		x3[i]=x2[i];
                		y3[i]=y2[i]=y1[i];
                	}
                	alpha=0;
               		a=0;
                        nldx[i]=0;
                        nldy[i]=0;
                }
                else {
        		// Polar angle of the entry point on the left circle, which for a horizontal ray is
        		// also its angle of incidence.
        		double theta=Math.asin(y2[i]/RL);
                	x2[i]=-W+RL*(1-Math.cos(theta));
                	if (mirrormode) {
                   		// The reflected ray has slope tan(-2θ) and is extended back to xmin only
                   		// while |θ| is under 45 degrees; otherwise its segment has zero length.
                   		double alpha1=Math.tan(-2*theta);
                   		if (Math.abs(Math.tan(theta))<1){
                   			x3[i]=xmin;
                   			y3[i]=alpha1*(x3[i]-x2[i])+y2[i];
                   		}
                   		else {
                   			x3[i]=x2[i];
                   			y3[i]=y2[i];
                   		}
                   	}
                        // Snell's law gives the refracted angle asin(sinθ/nr), so the inner ray
                        // turns by θ minus that angle. For nr=1.5 and θ=0.5, asin(0.3196)=0.3253
                        // and a=-tan(0.1747), about -0.1765.
                        a=-Math.tan(theta-Math.asin(y2[i]/RL/nr));    
                        alpha=Math.atan(a);
                        // (dx,dy) points along the radius from the circle centre through the entry
                        // point; these locals shadow the field dx.
                        double dx=-nl*Math.cos(theta);
                        double dy=nl*Math.sin(theta);
                        // Mirror mode draws the normal on one side of the entry point only, while
                        // lens mode centres it there with total length 2·nl.
                        if (mirrormode){
                        nlx[i]=x2[i];
                        nly[i]=y2[i];
                        nldx[i]= dx;
                        nldy[i]= dy;
                        }
                        else {
                        nlx[i]=x2[i]-dx;
                        nly[i]=y2[i]-dy;
                        nldx[i]= 2*dx;
                        nldy[i]= 2*dy;
                        }
                }
	
	    	if (lensmode) {
                    	if (RR==0) {
                    		// Flat right face: the ray exits through y=D if it climbs D-y2 before
                    		// reaching x=W, which needs a>0 because y2<D. It exits through y=-D if
                    		// it drops that far first, and otherwise through x=W.
                    		if (D-y2[i]<a*(W-x2[i])) {
    			    	    x3[i]=(D-y2[i])/a+x2[i];
    			    	    y3[i]=D;
    	                            // The top edge is horizontal, so with angles measured from the
    	                            // horizontal Snell's law reads cos(beta)=nr·cos(alpha).
    	                            double beta=Math.acos(nr*Math.cos(alpha));
    			    	    d=beta;
    			    	}
    	                	else if (-D-y2[i]>a*(W-x2[i])) {
    		               	    x3[i]=(-D-y2[i])/a+x2[i];
    	        		    y3[i]=-D;
    	                            double beta=Math.acos(nr*Math.cos(alpha));
    		               	    d=-beta;
    	    	            	}
    	        	        else {
    	            			x3[i]=W;
    	                    		y3[i]=y2[i]+a*(x3[i]-x2[i]);
                                        // If nr·sin(alpha) exceeds 1, asin yields NaN; the check
                                        // below then drops the final segment.
                                        double beta=Math.asin(nr*Math.sin(alpha));
    	                    		d=beta;
    	                	}
                        }
    	                else {
    	
    	                	// PX[n] and PX[n31] are the right face's x at y=D and y=-D, namely
    	                	// W+dR.
    	                	if (D-y2[i]<a*(PX[n]-x2[i])) {
    			    		x3[i]=(D-y2[i])/a+x2[i];
    			    		y3[i]=D;
    	                    		double beta=Math.acos(nr*Math.cos(alpha));
    			    		d=beta;
                            	}

    	                	else if (-D-y2[i]>a*(PX[n31]-x2[i])) {
    		               		x3[i]=(-D-y2[i])/a+x2[i];
    	        	        	y3[i]=-D;
    	                    		double beta=Math.acos(nr*Math.cos(alpha));
    		               		d=-beta;

    	            		}
    	        	        else {
    	                		double d0= alpha;
                            		// The distance from the right circle's centre (W+RR,0) to the
                            		// ray line is sin(d0)(W+RR-x2)+cos(d0)·y2, and dividing by RR
                            		// gives the incidence angle alpha0. d1 is the polar angle of
                            		// the exit point, and the outgoing direction is the refracted
                            		// angle beta less d1.
                            		double alpha0=Math.asin((Math.sin(d0)*(W+RR-x2[i])+Math.cos(d0)*y2[i])/RR);
    	                		double d1=alpha0-d0;
                            		x3[i]=W+RR*(1-Math.cos(d1));
    	                    		y3[i]=RR*Math.sin(d1);
    	                    		double beta=Math.asin(nr*Math.sin(d0+d1));
    	                    		d=beta-d1;
    	                	}
                	}
        	}
        	// Slope of the final segment; in mirror mode d stays 0 and that segment is zeroed
        	// below.
        	double a1=Math.tan(d);
    		dx1[i] = x2[i]- x1[i];
    		dx2[i] = x3[i]- x2[i];
    		dy2[i] = y3[i]- y2[i];
    		if (!(mirrormode)) {
    			// The exit ray is extended to the window's right edge xmax.
    			dx3[i] =xmax- x3[i];    
    			dy3[i] =a1*dx3[i]; 
    		}
    		else {
    		  dy3[i] =0.0; 
    		  dx3[i] =0.0;
    		}
   		// A NaN direction, from asin or acos of a value beyond ±1, removes the final segment.
   		if (Double.isNaN(d))
   	        {
   	        	dy3[i] =0.0;
   			dx3[i] =0.0;
   	        }
     }  
}
public void Xoffset()
{       
        // With the default bounds and dx=0 this gives -300 and 300; the dx=150 set by setMode
        // gives -450 and 150.
        xmin=2*ymin-dx;
        xmax=2*ymax-dx;
        dragLight();
}
public Color setColor(double n)
{
  	// The grey level is 255-50(n-1), truncated: 1.0 gives 255, 1.5 gives 230, 2.419 gives 185.
  	// Color rejects levels outside 0..255, which this formula reaches for n roughly below 0.99 or
  	// above 6.11.
  	int j=255-(int)((n-1)*50.0);
	return new Color(j,j,j);
}
public void setMode()
{
        // Entering mirror mode shifts the window left by ymax; leaving it keeps that dx. In mirror
        // mode dragLight runs twice, once in Xoffset and once below.
        lensmode=!mirrormode;
        if (mirrormode) {
        	dx=ymax;
        	Xoffset();
        }
        dragLight();
}
  /**
   * Control handlers: face sliders rebuild the outline through calPXPY, light and index sliders
   * only retrace, and the other sliders rerun the full initialize.
   */
  public void _method_for_ArrowSet_dragaction(){
        dragLight();
  } 
  public void _method_for_SliderL_dragaction(){
        calPXPY();
  } 
  public void _method_for_SliderN1_dragaction(){
        dragLight();
  } 
  public void _method_for_SliderH_dragaction(){
        _initialize();
  } 
  public void _method_for_SliderN2_dragaction(){
        dragLight();
  } 
  public void _method_for_SliderR_dragaction(){
        calPXPY();
  } 
  public void _method_for_Slider_dragaction(){
        _initialize();
  } 
  public void _method_for_Slider3_dragaction(){
        _initialize();
  } 
  public void _method_for_reset_action(){
        _reset();
  } 
  public void _method_for_checkBoxMirror_action(){
        setMode();
  } 
  public void _method_for_Slider2_dragaction(){
        Xoffset();
  } 
/**
 * Restores every field to its declared default and allocates the outline and ray arrays, sized
 * from the n and m set here. The arrays are null until this runs, so it must precede initialize.
 */
public synchronized void reset() {

                  	 xmin=-300.0;
                  	 xmax=300.0;
                  	 ymin=-150;
                  	 ymax=150;
                  	 D0=100.0;
                  	 D=D0;
                  	 dmin=-D;
                  	 dmax=D;
                  	 D2=2.0*D;
                  	 D3=3.0*D;
                  	 W=100.0;
                  	 W2=-W;
                  	 dx=0.0;
                  	 zero=0.0;
                  	 l_normline="norm line";
                  	 l_mirror="mirror ?";
                  	 l_reset="reset";
                  	 l_init="initialize";
                  	 l_Lcurvature="LEFT curvature";
                  	 l_Rcurvature="RIGHT curvature";
                  	 l_width="width of length";
                  	 l_ni="n (inside)";
                  	 l_no="n (outside)";
                  	 l_msg="Refraction index: vacuum=1.00, water=1.33, glass=1.50, diamond=2.419";
                  	 dL=0.0;
                  	 dR=0.0;
                  	 n=50;
                  	 N=4*n;
                  	 PX= new double[N];
                  	 PY= new double[N];
                  	 N1=N-1;
                  	 n2=2*n;
                  	 n31=3*n-1;
                  	 no=1.0;
                  	 ni=1.5;
                  	 nr=ni/no;
                  	 m=15;
                  	 x1= new double[m];
                   for (int _i0=0; _i0<m; _i0++)  {
                  	 x1[_i0]=xmin;
                   }
                  	 y1= new double[m];
                  	 x2= new double[m];
                  	 y2= new double[m];
                  	 x3= new double[m];
                  	 y3= new double[m];
                  	 dx1= new double[m];
                  	 dx2= new double[m];
                  	 dy2= new double[m];
                   for (int _i0=0; _i0<m; _i0++)  {
                  	 dy2[_i0]=0;
                   }
                  	 dx3= new double[m];
                   for (int _i0=0; _i0<m; _i0++)  {
                  	 // Before the first trace, each final segment is a horizontal run of D3, 300
                  	 // by default.
                  	 dx3[_i0]=D3;
                   }
                  	 dy3= new double[m];
                   for (int _i0=0; _i0<m; _i0++)  {
                  	 dy3[_i0]=0.0;
                   }
                  	 H=1.8*D;
                  	 nlx= new double[m];
                  	 nly= new double[m];
                  	 nldx= new double[m];
                  	 nldy= new double[m];
                  	 nl=25.0;
                  	 mirrormode=false;
                  	 lensmode=!mirrormode;

  }
  /**
   * Places the rays and builds the geometry, then resets the external apps' initial conditions.
   */
  public synchronized void initialize() {
 _initialization1() ;

      _resetSolvers();

  }
  /**
   * step and update are empty, so advancing the simulation leaves every model field unchanged.
   */
  public synchronized void step() {
          
  }
  public synchronized void update() {
  }
}
