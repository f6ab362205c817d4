/*
 * Models light from a point source below a flat water surface at height zero: for each of n rays
 * it computes the incident, reflected and refracted vectors and two blue colours whose alpha
 * follows the Fresnel reflectance for s or p polarization. reset() restores every variable and
 * allocates the arrays sized by n, and drag() then fills them, so reset() must run before drag().
 * Slider, particle-drag and mode actions all rerun drag(), while the underscore methods forward
 * play, pause, file I/O and messages to the simulation and view built in the constructor.
 */
package lightintensity;

import java.awt.Color;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;

public class lightintensity_2  implements Model,ExternalClient  {
 public lightintensitySimulation _simulation = null;
 public lightintensityView _view = null;
 public lightintensity_2  _model = this;
 private String[] __theArguments = null;
 private LauncherApplet __theApplet = null;

 public MethodWithOneParameter __initMethod = null;

 public static void main(String[] args) {
 new lightintensity_2 (args);
 }

 public lightintensity_2 (String[] args) {this(null,null,null,null,args);}

 /**
  * Keeps the applet and arguments for _getParameter, then builds the simulation with this model
  * and takes its view, which the message and dialog helpers below use.
  */
 public lightintensity_2 (String _titulo,java.awt.Frame _parentFrame,java.net.URL _codeBase,LauncherApplet _theApplet,String[] _theArguments) {
 this.__theArguments = _theArguments;
 this.__theApplet = _theApplet;
 java.text.NumberFormat nFormat = java.text.NumberFormat.getInstance();
 if (nFormat instanceof java.text.DecimalFormat)
 ((java.text.DecimalFormat) nFormat).getDecimalFormatSymbols ().setDecimalSeparator ('.');
 _simulation = new lightintensitySimulation(this,_titulo,_parentFrame,_codeBase);
 _view = ((lightintensityView) _simulation.getView());

 }


 public View getView() {return _view;}


 public Simulation getSimulation() {return _simulation;}

 public LauncherApplet _getApplet() {return __theApplet;}


 public void _play() {_simulation.play();}

 public void _pause() {_simulation.pause();}

 public void _step() {_simulation.step();}

 public void _setFPS(int desiredfps) {_simulation.setFPS(desiredfps);}

 public void _setDelay(int desireddelay) {_simulation.setDelay(desireddelay);}

 /**
  * Order matters: the external handler is reset first, then the simulation, and only then the
  * optional init method is invoked with 0 and this model.
  */
 public void _reset() {
 _external.reset();
 _simulation.reset();
 if(__initMethod!=null) __initMethod.invoke(0, this);}


 public void _initialize() {_external.reset(); _simulation.initialize();}

 /**
  * The dialog is placed over the view element named varName, or over the simulation's parent
  * component when there is no view.
  */
 public void _alert(String varName,String _title,String text) {
 if (_view!=null)  javax.swing.JOptionPane.showMessageDialog(_view.getVisual(varName),text,_title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
 else javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(),text,_title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
 }

 public void _print(String text) {
 if (_view!=null) _view.print(text);
 else System.out.print(text);
 }

 public void _println(String text) {
 if (_view!=null) _view.println(text);
 else System.out.println(text);
 }

 public void _println() {
 if (_view!=null) _view.println();
 else System.out.println();
 }

 public void _clearMessages() {
 if (_view!=null) _view.clearMessages();
 }

 public String _format(double value,String pattern) {
 java.text.DecimalFormat format = new java.text.DecimalFormat(pattern);
 return format.format(value);
 }

 /**
  * From the command line a parameter is a flag "-name" followed by its value, e.g. args
  * {"-lang","zh_tw"} and name "lang" give "zh_tw".
  */
 public String _getParameter(String _theName) {
 if(__theApplet!=null)
 return __theApplet.getParameter(_theName);
 else {
 // A flag that is the last argument has no value, so the loop goes on and the method ends with
 // null.
 if(__theArguments==null) return null;
 for(int k=0; k<__theArguments.length; k++)
 if(__theArguments[k].equals("-"+_theName))
 if(k+1<__theArguments.length)  return __theArguments[k+1];
 }
 return null;
 }

public String[] _getArguments() {return __theArguments;}


 public boolean _isPlaying() {return _simulation.isPlaying();}

 public boolean _isPaused() {return _simulation.isPaused();}

 public boolean _isApplet() {return __theApplet != null;}

 public void _setParentComponent(String name) {_simulation.setParentComponent(name);}


 public boolean _saveImage(String fileName,String elementName) { return _simulation.saveImage(fileName,elementName);}

 public boolean _saveState(String path) { return _simulation.saveState(path);}

 public boolean _saveVariables(String fname,String varnames) { return _simulation.saveVariables(fname,varnames);}

 public boolean _saveVariables(String fname,java.util.ArrayList varnames) { return _simulation.saveVariables(fname,varnames);}

 public boolean _saveText(String fname,String content) { return _simulation.saveText(fname,content);}

 public boolean _saveText(String fname,StringBuffer content) { return _simulation.saveText(fname,content);}

 public boolean _readState(String path) { return _simulation.readState(path);}

 public boolean _readVariables(String fname,String varnames) { return _simulation.readVariables(fname,(java.net.URL) null,varnames);}

 public boolean _readVariables(String fname,java.util.ArrayList varnames) { return _simulation.readVariables(fname,(java.net.URL) null,varnames);}

 public String _readText(String fname) { return _simulation.readText(fname);}

 public boolean _setVariables(String set, String value,String sep ) { return _simulation.setVariables(set,value,sep); }
 public boolean _setVariables(String assignments) { return _simulation.setVariables(assignments); }

 public String _getVariables(String varNames) { return _simulation.getVariable(varNames); }

 public void _clearView() {if(_view!=null) _view.initialize();} 		

 /**
  * Unlike _clearView, resets the view before initializing it again.
  */
 public void _resetView() {if(_view!=null) {_view.reset(); _view.initialize();}}		


 public void _onExit() {_external.quit();_view.onExit();}
 public String _externalInitCommand(final String command) {
 final StringBuffer buffer = new StringBuffer();
 return buffer.toString();
 }
 public synchronized void _externalSetValues(boolean isReset,ExternalApp externalHandler) {
 }
 public synchronized void _externalGetValues(boolean isSuccess,ExternalApp externalHandler) {
 }

	
 /**
  * Created with the jar name and this model as client; _reset, _initialize and _onExit drive it.
  */
 private ExternalAppsHandler _external = new ExternalAppsHandler("lightintensity.jar",this);
 /**
  * The limits follow from range: with 200 the x range is -200 to 200, y is -100 to 100, size is 5
  * and size2 is 2.5.
  */
 public double  range = 200;
 public double  xmin = (-range);
 public double  xmax = (range);
 public double  ymin = (-range/2);
 public double  ymax = (range/2);
 public double  t = 0;
 public double  dt = 0.05;
 public double  size = (range/40);
 public double  size2 = (size/2);
 public String  label = "play";
 public double  zero = 0;
 public double  stroke = 3;
 public String  l_play = "play";
 public String  l_pause = "pause";
 public String  l_reset = "reset";
 public String  l_init = "initialize";
 public double  x = (zero);
 /**
  * Default source depth: 3*(-100)/4 = -75.
  */
 public double  y = (3*ymin/4);
 /**
  * Ray count; every per-ray array below has n entries.
  */
 public int  n = 40;
 /**
  * Per ray: X0,Y0 is the source, DX0,DY0 the vector to the surface point X1,Y1, DX1,DY1 the
  * reflected vector and DX2,DY2 the refracted one.
  */
 public double [] X0;
 public double [] Y0;
 public double [] DX0;
 public double [] DY0;
 public double [] X1;
 public double [] Y1;
 public double [] DX1;
 public double [] DY1;
 public double [] DX2;
 public double [] DY2;
 /**
  * n1 is the index on the source side and n2 the index above the surface; Snell's law below uses
  * their ratio.
  */
 public double  n1 = 4.0/3.0;
 public double  n2 = 1;
 public Object [] clr1;
 public Object [] clr2;
 /**
  * Kept mutually exclusive by the on and off actions of the two mode controls.
  */
 public boolean  smode = true;
 public boolean  pmode = false;
 /**
  * Rays hit the surface between x1 = -100 and x2 = 100; h = 100 is the drawn length of the
  * reflected and refracted rays.
  */
 public double  x1 = (xmin/2);
 public double  x2 = (xmax/2);
 public double  h = (range/2);

 public void _initialization1() {

		drag();
	}

/**
 * Compares references, which works because label only ever holds l_play, l_pause or the "play"
 * literal that l_play also holds.
 */
public void playpause() {
if(label==l_play) {
label = l_pause;
_play();
} else {
label = l_play;
_pause();
}
}

/**
 * Swaps the button captions for localized strings, points label at the new play caption so
 * playpause still matches it, and reinitializes.
 */
public void zh_tw() {
l_play = "\u013d\u02DD\u00A9\u0144";
l_reset = "\u00AD\u00AB\u0142]";
l_pause = "\u013d\u010C\u00B0\u00B1";
l_init = "\u015E\u011B\u00A9l\u00A4\u0106";
label= l_play;
_initialize();
}
/**
 * Any language other than "zh_tw" leaves the captions unchanged.
 */
public void locale(String lang) {
if(lang.equals("zh_tw")) zh_tw();
}
	/**
	 * Computed once when the object is built: (100 - (-100))/39 ≈ 5.128; reset() does not
	 * recompute it.
	 */
	double dx = (x2 - x1)/(n-1);
   /**
    * Scratch values shared by every iteration of the ray loop in drag().
    */
   double c1, sc2, c2, r12;
   int R, T;
 public void drag() {
    // Keeps the source at least size2 below the surface so DY0 stays positive; with defaults y can
    // be at most -2.5.
    if(y>zero-size2) y=zero-size2;

    // Defining ray

for(int i=0; i<n; i++) {
      X0[i] = x;
      Y0[i] = y;
      // Spreads the hit points evenly: i = 0 gives -100 and i = 39 gives 100.
      X1[i] = x1 + i*dx;
      Y1[i] = zero;
      DX0[i] = (X1[i]-X0[i]);
      DY0[i] = (Y1[i]-Y0[i]);


      DY1[i] = -h;
      // The reflected ray keeps the incident horizontal-to-vertical ratio but heads back down by
      // h, e.g. source (0,-75) and hit at 100 give DX0 = 100, DY0 = 75, DX1 ≈ 133.3.
      DX1[i] = DX0[i]*h/DY0[i];

//    refraction
      c1 = Math.atan2(DX0[i],DY0[i]);
      // c1 is measured from the vertical normal because atan2 takes DX before DY; Snell gives sin
      // c2 = (n1/n2) sin c1, e.g. the hit at 100 has sin c1 = 0.8 and sc2 ≈ 1.067.
      sc2 = (n1/n2)*Math.sin(c1);
      // Above 1 there is no refracted ray (total internal reflection): the refracted vector is
      // zeroed and all intensity goes to reflection.
      if(Math.abs(sc2)>1) {
        DX2[i] = DY2[i]=0;
        R=255; T=0;
      } else {
        DY2[i] = h;
        c2 = Math.asin(sc2);
        // Example: the hit at 50 gives c1 ≈ 33.69°, sc2 ≈ 0.7396, c2 ≈ 47.7° and DX2 ≈ 109.9.
        DX2[i] = h*Math.tan(c2);
        // The ray at c1 == 0 takes the normal-incidence coefficient: there both angle formulas
        // would be 0/0.
        if(c1!=0)
          if(smode) {
      	      // s-polarized amplitude ratio; for the hit at 50 it is about 0.2421/0.9887 ≈ 0.245.
      	      r12 = Math.sin(c2-c1)/Math.sin(c1+c2);
          } else {
              // p-polarized amplitude ratio; only its square is used, so its sign does not matter.
              r12 = (Math.tan(c2-c1)/Math.tan(c2+c1));
          }
        else r12 = (n2-n1)/(n2+n1);
        // Reflectance scaled to 0..255 and truncated, e.g. 0.245² × 255 ≈ 15.3 gives R = 15 and T
        // = 240; at normal incidence r = -1/7 gives R = 5.
        R=(int)(r12*r12*255);
        T=255-R;
      }
      // Intensity is carried by the alpha channel of a fixed blue.
      clr1[i] = new Color(0,0,255,R);
      clr2[i] = new Color(0,0,255,T);
    }
}


 public void _method_for_reset_action() {_reset();}


 public void _method_for_initialize_action() {_initialize();}


 public void _method_for_playpause_action() {

					playpause();
}


 /**
  * Reruns the ray computation so the colours follow the new polarization.
  */
 public void _method_for_smode_action() {

					drag();
}


/**
 * Turning one mode on switches the other off, and turning it off switches the other on.
 */
public void _method_for_smode_actionon() {
               pmode=false;
             }


 public void _method_for_smode_actionoff() {
               pmode=true;
             }


 public void _method_for_pmode_action() {

					drag();
}


public void _method_for_pmode_actionon() {
               smode=false;
             }


 public void _method_for_pmode_actionoff() {
               smode=true;
             }


 /**
  * Width of the water region, 400 with defaults; its height below is 100.
  */
 public double _method_for_water_sizex() {

return xmax-xmin;
}


 public double _method_for_water_sizey() {

return range/2;
}


 public void _method_for_Particle_dragaction() {

					drag();
}


 public void _method_for_Slidern2_dragaction() {

					drag();
}


 public void _method_for_Slidern1_dragaction() {

					drag();
}


 /**
  * Restores defaults in dependency order, since later values read earlier ones, and allocates
  * every per-ray array with n entries; the colour arrays stay empty until drag() fills them.
  */
 public void reset() {
  range = 200;
  xmin = (-range);
  xmax = (range);
  ymin = (-range/2);
  ymax = (range/2);
  t = 0;
  dt = 0.05;
  size = (range/40);
  size2 = (size/2);
  label = "play";
  zero = 0;
  stroke = 3;
  l_play = "play";
  l_pause = "pause";
  l_reset = "reset";
  l_init = "initialize";
  x = (zero);
  y = (3*ymin/4);
  n = 40;
  X0 = new double [n];
  for (int i=0;i<n;i++) 
  X0[i] = x;
   // end of array initialization for X0[i] 
  Y0 = new double [n];
  for (int i=0;i<n;i++) 
  Y0[i] = y;
   // end of array initialization for Y0[i] 
  DX0 = new double [n];
  for (int i=0;i<n;i++) 
  DX0[i] = 0;
   // end of array initialization for DX0[i] 
  DY0 = new double [n];
  for (int i=0;i<n;i++) 
  DY0[i] = 0;
   // end of array initialization for DY0[i] 
  X1 = new double [n];
  for (int i=0;i<n;i++) 
  X1[i] = 0;
   // end of array initialization for X1[i] 
  Y1 = new double [n];
  for (int i=0;i<n;i++) 
  Y1[i] = 0;
   // end of array initialization for Y1[i] 
  DX1 = new double [n];
  for (int i=0;i<n;i++) 
  DX1[i] = 0;
   // end of array initialization for DX1[i] 
  DY1 = new double [n];
  for (int i=0;i<n;i++) 
  DY1[i] = 0;
   // end of array initialization for DY1[i] 
  DX2 = new double [n];
  for (int i=0;i<n;i++) 
  DX2[i] = 0;
   // end of array initialization for DX2[i] 
  DY2 = new double [n];
  for (int i=0;i<n;i++) 
  DY2[i] = 0;
   // end of array initialization for DY2[i] 
  n1 = 4.0/3.0;
  n2 = 1;
  clr1 = new Object[n];
  clr2 = new Object[n];
  smode = true;
  pmode = false;
  x1 = (xmin/2);
  x2 = (xmax/2);
  h = (range/2);
}
 /**
  * Runs drag() through _initialization1, so the arrays from reset() must already exist.
  */
 public void initialize() {
_initialization1();
}
 public synchronized void step() {
}
 public void update() {
}
}
