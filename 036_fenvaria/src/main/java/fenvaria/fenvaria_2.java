/*
 * Traces nt light rays (six after reset), each with its own refractive index and color, from one
 * launch point through a triangular prism with apex (x1,y1) and base on y = y2, bending them by
 * Snell's law at the faces. reset() sets the public fields to defaults, allocates the per-ray
 * arrays and builds the Euler ODE. initialize() derives the prism geometry from the apex angle and
 * launches every ray. Each step() then moves the rays in straight lines, and update() refracts or
 * reflects them at faces and base and pauses once all have left the window. The remaining
 * underscore methods forward control, messaging and file calls to the fenvariaSimulation and
 * fenvariaView built in the constructor.
 */
package fenvaria;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.colos.ejs.external.ExternalAppsHandler;
import org.colos.ejs.external.ExternalClient;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Model;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.MethodWithOneParameter;
import org.opensourcephysics.numerics.Euler;
import org.opensourcephysics.numerics.ODE;

public class fenvaria_2 implements Model,ExternalClient  {
    
    /**
     * Built in the constructor; play, pause, step, reset and all file I/O below are delegated to
     * it, so it must exist before any of those calls.
     */
    public fenvariaSimulation _simulation=null;
    // displays
    public fenvariaView _view=null;
                        
    public fenvaria_2 _model=this;
    
    /**
     * Command-line words searched by _getParameter when no applet is present; stays null when the
     * five-argument constructor is given null.
     */
    private String[] __theArguments = null;
    private LauncherApplet __theApplet = null;
    public MethodWithOneParameter __initMethod = null;
    
    static public void main(String[] args) { 
        new fenvaria_2(args);
    } 
    /**
     * Standalone entry with no name, frame, code base or applet, so _getParameter falls back to
     * scanning the argument array.
     */
    public fenvaria_2(String[] _theArguments) {
        this(null,null,null,null,_theArguments);
    }
    /**
     * Declaration-time initializers, including _external further down, run before this body, so
     * they already exist when the simulation is created here.
     */
    public fenvaria_2(String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _theArguments) {
                  __theArguments = _theArguments;
                  __theApplet = _applet;
                  // Use points as decimal separators
                  java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
                  if(numberFormat instanceof java.text.DecimalFormat) ((java.text.DecimalFormat)numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
              // The simulation receives this model; the cast below requires the view it builds to
              // be a fenvariaView.
              _simulation = new fenvariaSimulation(this,_name,_frame,_codeBase);
              _view = (fenvariaView) _simulation.getView();
          }
         public View getView() { return _view;}
public Simulation getSimulation() { return _simulation; }
public LauncherApplet _getApplet() { return __theApplet; }
public void _play() { _simulation.play(); }
public void _pause() { _simulation.pause(); }
public void _step() { _simulation.step(); }
public void _setFPS(int fps) { _simulation.setFPS(fps); }
public void _setDelay(int millis) { _simulation.setDelay(millis); }
                        /**
                         * External apps are reset first, then the simulation, and only then the
                         * optional __initMethod is invoked with this model.
                         */
                        public void _reset() { _external.reset();_simulation.reset(); if (__initMethod!=null) __initMethod.invoke(0,this); }
/**
 * Unlike _reset, this re-runs initialization without restoring defaults and without calling
 * __initMethod.
 */
public void _initialize() { _external.reset(); _simulation.initialize(); }
public void _alert(String element,String title,String message) {
    // The dialog is centred on the named view element when a view exists; otherwise the
    // simulation's parent component is used.
    if (_view!=null) javax.swing.JOptionPane.showMessageDialog(_view.getVisual(element), message,title, javax.swing.JOptionPane.INFORMATION_MESSAGE); else
        javax.swing.JOptionPane.showMessageDialog(_simulation.getParentComponent(), message,title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
}
/**
 * Messages go to the view's message area once a view exists, and to standard output before that.
 */
public void _print(String message) { if (_view!=null) _view.print(message); else System.out.print(message); }
public void _println(String message) { if (_view!=null) _view.println(message); else System.out.println(message); }
public void _println() { if (_view!=null) _view.println(); else System.out.println(); }
public void _clearMessages() { if (_view!=null) _view.clearMessages(); }
public String _format(double value,String pattern) {
    // A new DecimalFormat is built per call; for example, the pattern "0.00" turns 1.234 into
    // "1.23".
    return new java.text.DecimalFormat(pattern).format(value); }
public String _getParameter(String name) {
     if(__theApplet!=null)
       return __theApplet.getParameter(name); 
     if (__theArguments==null) return null; // we are in main with no arguments
     for (int i=0;i<__theArguments.length;i++) {
        // Matches a "-name" word and returns the word after it, e.g. arguments {"-lang","zh_tw"}
        // give "zh_tw" for "lang"; a trailing "-name" with nothing after it is skipped and the
        // search goes on.
        if (__theArguments[i].equals("-"+name)) {
            if (i+1<__theArguments.length)
                return __theArguments[i+1];
        }
     }
     return null;
}
public String[] _getArguments() { return __theArguments; }
public boolean _isPlaying() { return (_simulation.isPlaying()); }
public boolean _isPaused() { return (_simulation.isPaused()); }
public boolean _isApplet() { return (__theApplet!=null); }
public void _setParentComponent(String handle) { _simulation.setParentComponent(handle);}
public boolean _saveImage(String filename,String elementName) { return _simulation.saveImage(filename,elementName); }
public boolean _saveState(String filename) { return _simulation.saveState(filename); }
public boolean _saveVariables(String filename, String varNames) { return _simulation.saveVariables(filename, varNames);}
public boolean _saveVariables(String filename, ArrayList varNames) { return _simulation.saveVariables(filename, varNames);}
public boolean _saveText(String fileName,String text) { return _simulation.saveText(fileName,text);}
public boolean _saveText(String fileName,StringBuffer text) { return _simulation.saveText(fileName,text);}
public boolean _readState(String filename) { return _simulation.readState(filename); }
public boolean _readVariables(String filename,String varNames) { return _simulation.readVariables(filename,(URL)null, varNames);}
public boolean _readVariables(String filename,ArrayList varNames) { return _simulation.readVariables(filename,(URL)null, varNames);}
public String _readText(String filename) { return _simulation.readText(filename);}
public boolean _setVariables(String elements,String descriptions,String title) { return _simulation.setVariables(elements,descriptions,title);}
public boolean _setVariables(String statements) { return _simulation.setVariables(statements);}
public String _getVariables(String varNames) { return _simulation.getVariable(varNames);}
                        public void _clearView() { if (_view != null) _view.initialize(); }
                /**
                 * _clearView only re-initializes the view, while this first resets it and then
                 * re-initializes it.
                 */
                public void _resetView() { if (_view != null) { _view.reset(); _view.initialize(); }; }
                        /**
                         * External apps are quit before the view runs its own exit handling.
                         */
                        public void _onExit() { _external.quit();_view.onExit(); }
                  public String _externalInitCommand(String alias) { return new StringBuffer().toString(); } 
         public synchronized void _externalSetValues(boolean _clear,ExternalApp _external) {} 
         public synchronized void _externalGetValues(boolean _all,ExternalApp _external) {} 
         /**
          * Handler for external applications, reset by _reset and _initialize and quit by _onExit.
          */
         private ExternalAppsHandler _external = new ExternalAppsHandler("fenvaria.jar",this);
                                                    /**
                                                     * Every window bound, the launch point and the
                                                     * launch speed below are derived from range.
                                                     */
                                                    public double range = 2.0;
                                                                                  /**
                                                                                   * With range 2 the visible window spans x from -2 to
                                                                                   * 2 and y from -1 to 1.
                                                                                   */
                                                                                  public double xmin = ( - (range));
                                                                                  public double xmax = (range);
                                                                                  public double ymin = ( - (range / 2));
                                                                                  public double ymax = (range / 2);
                                                                                  public double t = 0.0;
                                                                /**
                                                                 * Euler step size; it is pushed to the solver again
                                                                 * on every step, so changing it takes effect on the
                                                                 * next step.
                                                                 */
                                                                public double dt = 0.05;
                                                                                  public double size = (range / 40);
                                                                public double zero = 0.0;
                                                                /**
                                                                 * Length of every per-ray array allocated in reset;
                                                                 * the loops in drag and _constraints1 run over
                                                                 * exactly nt entries.
                                                                 */
                                                                public int nt = 6;
                                                                /**
                                                                 * Ray positions, advanced by the ODE and moved onto
                                                                 * a face by refraction.
                                                                 */
                                                                public double x[];
                                                                public double y[];
                                                                /**
                                                                 * Refractive index of each ray, used as the ratio n1
                                                                 * in refraction.
                                                                 */
                                                                public double n[];
                                                                public Object clr[];
                                                                /**
                                                                 * Trace color per ray, white from drag until the ray
                                                                 * is inside the prism, then copied from clr.
                                                                 */
                                                                public Object clr2[];
                                                                /**
                                                                 * Velocity components; the ODE treats them as
                                                                 * constant, so only _constraints1, refraction and
                                                                 * drag change a ray's direction or speed.
                                                                 */
                                                                public double vx[];
                                                                public double vy[];
                                                                public double v[];
                                                /**
                                                 * 0 before entering the prism, 1 inside it, 2 or
                                                 * more after leaving; refraction returns 1 to
                                                 * advance it or 0 to keep it.
                                                 */
                                                public int stage[];
                                                /**
                                                 * Launch point, (-1.2, -0.5) with the default range.
                                                 */
                                                public double x0 = (0.6 * xmin);
                                                public double y0 = (ymin / 2);
                                                /**
                                                 * Launch speed 2/3 with range 2, so the default
                                                 * launch velocity is (0.667, 0.333).
                                                 */
                                                public double v0 = (range / 3);
                                                public double vx0 = ( + (v0));
                                                public double vy0 = ( + (v0 / 2));
                                                /**
                                                 * playpause compares label by reference with l_play,
                                                 * so label must always be assigned from these fields
                                                 * rather than from an equal string.
                                                 */
                                                public String l_play = ("play");
                                                public String l_pause = ("pause");
                                                public String l_reset = ("reset");
                                                public String l_init = ("initialize");
                                                public String label = ("play");
                                                public String l_step = ("step");
                                                public String l_cta = ("angle=0.0");
                                                /**
                                                 * Half the apex angle in radians; _initialization1
                                                 * recomputes it from ctaa.
                                                 */
                                                public double cta = (Math.PI / 6);
                                                /**
                                                 * Apex height 0.8 and base height -0.8 with the
                                                 * default window.
                                                 */
                                                public double y1 = (0.8 * ymax);
                                                public double y2 = (0.8 * ymin);
                                                public double x1 = ( + (zero));
                                                /**
                                                 * Slope of the left face, the line through the apex
                                                 * (x1,y1) and (-x2,y2); the right face has slope -m.
                                                 */
                                                public double m = Math.tan(Math.PI/2 - ( + (cta)));
                                                                                  /**
                                                                                   * Half the base width; for cta of pi/6 it is 1.6
                                                                                   * times 0.577, about 0.924.
                                                                                   */
                                                                                  public double x2 = ((y1 - y2) * Math.tan(cta));
                                                                /**
                                                                 * Triangle vertices (-x2,y2), (x1,y1), (x2,y2),
                                                                 * built in reset; only the x values of the two base
                                                                 * corners are refreshed later.
                                                                 */
                                                                public double px[];
                                                                public double py[];
                                /**
                                 * Full apex angle in degrees; 60 gives cta = 30 degrees, that is
                                 * pi/6 radians.
                                 */
                                public double ctaa = 60;
                                public double scale = 0.5;
                                        /**
                                         * Created as the last step of reset, because its
                                         * constructor sizes its arrays from x and y.
                                         */
                                        private _ODE_evolution1 _ODEi_evolution1;
                                                                                  /**
                                                                                   * Geometry must be recomputed before drag(), because
                                                                                   * drag clamps the launch angle against the base
                                                                                   * corner at -x2.
                                                                                   */
                                                                                  public void _initialization1() {
                                                      cta = (ctaa / 2) * Math.PI / 180;
                                      x2 = ((y1 - y2) * Math.tan(cta));
                                      m = Math.tan(Math.PI/2 - ( + (cta)));
                                      // y1, y2 and x1 do not change here, so only the two
                                      // base-corner x values of px need updating.
                                      px[0] = (-x2);
                                      px[2] = (x2);
                                      // Index and color are set in pairs; a higher index makes a
                                      // ray bend more at each face.
                                      n[0] = (1.513);
                                      clr[0] = (new Color(255, 0, 0));
                                      n[1] = (1.514);
                                      clr[1] = (new Color(255, 96, 0));
                                      n[2] = (1.517);
                                      clr[2] = (new Color(255, 255, 0));
                                      n[3] = (1.519);
                                      clr[3] = (new Color(0, 255, 0));
                                      n[4] = (1.528);
                                      clr[4] = (new Color(0, 0, 255));
                                      n[5] = (1.532);
                                      clr[5] = (new Color(128, 0, 192));
                                      // Re-seeds every ray at the launch point with stage 0 before
                                      // the clock restarts.
                                      drag();
                                      t = 0.0;
                                                              }
                        /**
                         * Couples x, y and t to an Euler solver through one flat state array.
                         */
                        private  class _ODE_evolution1 implements ODE {
                                private Euler __solver = null;
                                private double[] __state = null;
                                                                                                                                                                                                                                                                /**
                                                                                                                                                                                                                                                                 * Scratch copies filled by getRate from the solver's
                                                                                                                                                                                                                                                                 * trial state.
                                                                                                                                                                                                                                                                 */
                                                                                                                                                                                                                                                                private double _x[];
                                                                                                                                                private double _y[];
                                                                                                                                                private double _t;
                                                                                                                        /**
                                                                                                                         * initArrays runs while __solver is still null, so
                                                                                                                         * the solver is created and initialized only once
                                                                                                                         * here.
                                                                                                                         */
                                                                                                                        _ODE_evolution1() {
                                initArrays();
                                __solver = new Euler(this);
                                __solver.initialize(dt);
                            }
                                                        private void initArrays() {
                                // State layout is [x..., y..., t]; with nt = 6 that is 6 + 6 + 1 =
                                // 13 entries.
                                __state = new double[1 + x.length+y.length];
                                                                                                                                                                                                                                                                _x = new double[x.length];
                                                                                                                                                                _y = new double[y.length];
                                                                                                                if (__solver!=null) __solver.initialize(dt);
                            }
                            /**
                             * Reallocates the buffers if x or y has been replaced by an array of
                             * another length since the last step.
                             */
                            private void checkArrays() {
                                                                                                if (x.length!=_x.length) { initArrays();return; }
                                                                                            if (y.length!=_y.length) { initArrays();return; }
                                                                                        }
                            /**
                             * The solver pulls the current fields through getState, advances them,
                             * and the loops below copy the result back into x, y and t in the same
                             * layout.
                             */
                            void step() {
                                checkArrays();
                                __solver.setStepSize(dt);
                                __solver.step();
                                int j = 0;
                                                                int jend = x.length;
                                for (int i=0;i<jend;i++) {
                                    x[i] = __state[j++];
                                }
                                jend = y.length;
                                for (int i=0;i<jend;i++) {
                                    y[i] = __state[j++];
                                }
                                t = __state[j++];
                                                            }
                                /**
                                 * Copies the live fields into the shared buffer in the same order
                                 * that step() reads them back.
                                 */
                                public double[] getState() {
                                int j=0;
                                                                int jend = x.length;
                                for (int i=0;i<jend;i++) {
                                    __state[j++] = x[i];
                                }
                                jend = y.length;
                                for (int i=0;i<jend;i++) {
                                    __state[j++] = y[i];
                                }
                                                                                                                                                                                                                                                               __state[j++] = t;
                                return __state;
                            }
                            /**
                             * Unpacks the trial state, then fills rates in the same order: x
                             * rates, then y rates, then 1 for time.
                             */
                            public void getRate(double[] _state_,double[] _rate_) {
                                int j = 0;
                                                                int jend = x.length;
                                for (int i=0;i<jend;i++) {
                                    _x[i] = _state_[j++];
                                }
                                jend = y.length;
                                for (int i=0;i<jend;i++) {
                                    _y[i] = _state_[j++];
                                                                }
                                _t = ( + (_state_[j++]));
                                                                 j = 0;
                                                                jend = x.length;
                                for (int i=0;i<jend;i++) {
                                    _rate_[j++] = _ODE_evolution1_1(i,_x, _y, _t);
                                }
                                jend = y.length;
                                for (int i=0;i<jend;i++) {
                                    _rate_[j++] = _ODE_evolution1_2(i,_x, _y, _t);
                                }
                                                                                                                _rate_[j++] = (1.0); // time
                            }
                                                                                                                    /**
                                                                                                                     * Rates are the current velocities, so every ray
                                                                                                                     * moves in a straight line during a step; direction
                                                                                                                     * changes happen only in _constraints1.
                                                                                                                     */
                                                                                                                    private  double _ODE_evolution1_1 (int i,double[] x, double[] y, double t) {
                                    return vx[i];
                                }
                                                        
                                                    private  double _ODE_evolution1_2 (int i,double[] x, double[] y, double t) {
                                    return vy[i];
                                }
                                                        
                            }
                    /**
                     * Runs after each step; a ray passes at most one stage-0 test and then the
                     * stage-1 tests in the same call, because stage is re-read after the first
                     * branch.
                     */
                    public void _constraints1() {
                    // Shifts the angle from asin so that k measures from the horizontal rather
                    // than from the downward normal.
                    double hk = Math.PI/2;
                    // Counts rays that are past the prism (stage above 1) and outside the window;
                    // rays still inside or not yet entered keep the run going.
                    int stop = 0;
                    for (int i = 0;i < nt;i++) {
                        // A stage-0 ray has crossed the left face once y - y1 drops below m(x -
                        // x1); with the defaults the launch point gives -1.3 against -2.08, so it
                        // starts outside.
                        if (stage[i] == 0 && y[i] - y1 < m * (x[i] - x1)) {
                            stage[i] = ( + (stage[i])) + ( + (refraction(m, cta, i, n[i])));
                        } else if (stage[i] == 1) {
                            // The trace color takes the ray color as long as the ray is inside.
                            clr2[i] = clr[i];
                            // Positive means the ray has passed the right face line y - y1 = -m(x
                            // - x1); that face is handled by passing -m and -cta, and 1/n since
                            // the ray goes out of the glass.
                            if (y[i] - y1 + m * (x[i] - x1) > 0) {
                                stage[i] = ( + (stage[i])) + ( + (refraction( - (m), - (cta), i, 1 / n[i])));
                            }
                        }
                        if (stage[i] == 1) {
                            // Below the base the ray is pulled back onto y = y2 and then either
                            // leaves through the base or bounces off it.
                            if (y[i] < y2) {
                                // dt2 is negative because y is below y2, so adding vx times dt2
                                // moves x back.
                                double dt2 = (y[i] - y2) / (v0 / n[i]);
                                x[i] = x[i] + ( + (vx[i])) * dt2;
                                y[i] = ( + (y2));
                                // h is the angle from straight down, positive when the ray moves
                                // right.
                                double h = Math.atan2(vx[i],
                                -vy[i]);
                                // Leaves through the base when the sine of the outgoing angle is
                                // below 1; e.g. h = 0.3 and n = 1.513 give 0.447, so vx = 0.447 v0
                                // and vy = -0.894 v0 at full speed v0.
                                if (Math.abs(n[i] * Math.sin(h)) < 1) {
                                    double k = hk + Math.asin(n[i] * Math.sin(h));
                                    vx[i] = ( - (v0)) * Math.cos(k);
                                    vy[i] = ( - (v0)) * Math.sin(k);
                                    stage[i]++;
                                } else {
                                    // Otherwise only the vertical component flips, keeping the ray
                                    // inside at stage 1.
                                    vy[i] = ( - (vy[i]));
                                }
                            } else if (y[i] - y1 > m * (x[i] - x1)) {
                                stage[i] = ( + (stage[i])) + ( + (refraction(m, cta, i, 1 / n[i])));
                            }
                        }
                        if (stage[i] > 1 && (x[i] > xmax || y[i] < ymin || y[i] > ymax)) {
                            stop++;
                        }
                    }
                    // When all nt particles are out, the toggle pauses a playing run.
                    if (stop == nt && _isPlaying()) {
                        playpause();
                    }
                }
                            /**
                             * Swaps in the localized button texts, points label at the new l_play
                             * so playpause's reference test still matches, then re-initializes.
                             */
                            public void zh_tw() {
  l_play      ="\u013D\u02DD\u00A9\u0144"; 
  l_init      ="\u015E\u011B\u00A9l\u00A4\u0106"; 
  l_reset     ="\u00AD\u00AB\u0142]"; 
  l_pause     ="\u013D\u010C\u00B0\u00B1"; 
  l_step      ="\u00ABe\u00B6i\u00A4@\u00AE\u0107"; 
  l_cta       ="\u0142\u00BB\u00A8\u00A4\u003D0.0"; 
  label = l_play;
_initialize();
                              }
                        /**
                         * Only "zh_tw" has an effect; any other value leaves the labels as they
                         * are.
                         */
                        public void locale(String country) {
                                    if (country.equals("zh_tw")) zh_tw();
                              }
                                            /**
                                             * Toggles by reference test on label, so the label
                                             * shown and the run state change together.
                                             */
                                            public void playpause() {
                    if (label == l_play) {
                        label = l_pause;
                        _play();
                    } else {
                        label = l_play;
                        _pause();
                    }
                }
                                            /**
                                             * Angular margin in radians kept between the launch
                                             * direction and the two limiting directions in drag.
                                             */
                                            double dc = 0.04363323129985824;
                                                                                  /**
                                                                                   * Scratch values shared by drag and refraction; each
                                                                                   * call overwrites them, so they carry nothing
                                                                                   * between calls.
                                                                                   */
                                                                                  double m0;
                                                                                  double c0;
                                                                                  double c1;
                                                                                  double c2;
                                                                                  double c;
                                                                                  double vv;
                                            /**
                                             * c1 is the direction from the launch point to the
                                             * apex and c2 the direction to the left base corner;
                                             * the launch direction is clamped between them so
                                             * every ray meets the left face.
                                             */
                                            public void drag() {
                    // With the defaults c1 = atan2(1.3, 1.2), about 0.825, and c2 = atan2(-0.3,
                    // 0.276), about -0.827.
                    c1 = ( + (Math.atan2(y1 - y0,
                    x1 - x0)));
                    c2 = ( + (Math.atan2(y2 - y0,
                    -x2 - x0)));
                    c = ( + (Math.atan2(vy0,
                    vx0)));
                    // For example, launching at 45 degrees gives c = 0.785; c + dc = 0.829 exceeds
                    // 0.825, so c becomes 0.825 - 0.044 = 0.782.
                    if (c + dc > c1) {c = ( + (c1)) - dc; 
                } else if (c - dc < c2) {c = ( + (c2)) + dc;   
                    }
                    // The launch velocity is rebuilt at speed v0 in the clamped direction, so a
                    // dragged velocity arrow only sets the direction.
                    vy0 = ( + (v0)) * Math.sin(c);
                    vx0 = ( + (v0)) * Math.cos(c);
                    // All rays share the same start; they differ only in index and color.
                    for (int i = 0;i < nt;i++) {
                        x[i] = ( + (x0));
                        y[i] = ( + (y0));
                        vx[i] = ( + (vx0));
                        vy[i] = ( + (vy0));
                        stage[i] = ( + (0));
                        clr2[i] = new Color(255, 255, 255);
                    }
                }
                            /**
                             * Moves ray i onto the face line y - y1 = m(x - x1) and sets its new
                             * velocity; returns 1 when it refracts and 0 on total internal
                             * reflection.
                             */
                            public int refraction(double m,double cta,int i,double n1) {
                    m0 = ( + (vy[i] / vx[i]));
                    // Intersection of the ray line through (x[i],y[i]) with slope m0 and the face;
                    // a vertical ray (vx of 0) gives an infinite m0.
                    x[i] = ( + ((m * x1 - m0 * x[i] - y1 + y[i]) / (m - m0)));
                    y[i] = ( + (m * (x[i] - x1) + y1));
                    c0 = ( + (Math.atan2(vy[i],vx[i])));
                    // cta + c0 is the angle of incidence; e.g. c0 = 0.464 and cta = 0.524 give sin
                    // 0.835, divided by 1.513 that is 0.552, so c1 = 0.584 and the new direction c
                    // = 0.060.
                    if (Math.abs(Math.sin(cta + c0) / n1) < 1) {
                        c1 = ( + (Math.asin(Math.sin(cta + c0) / n1)));
                        c = ( + (c1 - cta));
                        // Entering uses n1 > 1 and slows the ray to v0/n1, e.g. 0.667/1.513 =
                        // 0.441; leaving uses n1 < 1 and restores v0.
                        vv = n1 > 1 ? ( + (v0)) / n1 : ( + (v0));
                        vx[i] = vv * Math.cos(c);
                        vy[i] = vv * Math.sin(c);
                        return(1);
                    } else {
                        // cta is negative only for the right-face calls, so each face has its own
                        // formula for the mirrored direction.
                        if (cta < 0) {
                            c = Math.PI - ( + ( + (2 * cta)) + c0);
                        } else {
                            c = c0 - 2 * (c0 + cta);
                        }
                        // From inside n1 is 1/n[i], so the reflected ray keeps the inside speed
                        // v0/n[i].
                        vx[i] = ( + (v0)) * n1 * Math.cos(c);
                        vy[i] = ( + (v0)) * n1 * Math.sin(c);
                        return(0);
                    }
                }
                                            /**
                                             * Erases the drawn paths and re-launches the rays
                                             * without restoring default values.
                                             */
                                            public void clear() {
                    _view.getElement("trace").reset();
                    _initialize();
                }
                                            public void _method_for_reset_action() {
                        _reset();
                }
                                            public void _method_for_clear_action() {
                        clear();
                }
                                            public void _method_for_playpause_action() {
                        playpause();
                }
                                            /**
                                             * Clearing re-runs _initialization1, which rebuilds
                                             * cta, x2, m and the base corners from the new ctaa.
                                             */
                                            public void _method_for_Slidercta_dragaction() {
                        clear();
                }
                                            /**
                                             * Both drag handlers re-seed the rays from the current
                                             * x0, y0, vx0 and vy0.
                                             */
                                            public void _method_for_Particle_dragaction() {
                        drag();
                }
                                            public void _method_for_V0_dragaction() {
                        drag();
                }
                                    /**
                                     * Restores every default and allocates fresh arrays, replacing
                                     * any arrays the view may still hold.
                                     */
                                    public void reset() {
                range = 2.0;
                xmin = ( - (range));
                xmax = (range);
                ymin = ( - (range / 2));
                ymax = (range / 2);
                t = 0.0;
                dt = 0.05;
                size = (range / 40);
                zero = 0.0;
                nt = 6;
                x = new double[nt];
                for (int i = 0;i < nt;i++) {
                    x[i] = 0;
                }
                y = new double[nt];
                for (int i = 0;i < nt;i++) {
                    y[i] = 0;
                }
                // Six indices, matching nt = 6; _initialization1 assigns the same values again.
                n = new double[]{1.513,1.514,1.517,1.519,1.528,1.532};
                clr = new Object[nt];
                clr2 = new Object[nt];
                vx = new double[nt];
                for (int i = 0;i < nt;i++) {
                    vx[i] = ( + (0));
                }
                vy = new double[nt];
                for (int i = 0;i < nt;i++) {
                    vy[i] = ( + (0));
                }
                v = new double[nt];
                for (int i = 0;i < nt;i++) {
                    v[i] = ( + (0));
                }
                stage = new int[nt];
                for (int i = 0;i < nt;i++) {
                    stage[i] = (0);
                }
                x0 = (0.6 * xmin);
                y0 = (ymin / 2);
                v0 = (range / 3);
                vx0 = ( + (v0));
                vy0 = ( + (v0 / 2));
                l_play = ("play");
                l_pause = ("pause");
                l_reset = ("reset");
                l_init = ("initialize");
                label = ("play");
                l_step = ("step");
                l_cta = ("angle=0.0");
                cta = (Math.PI / 6);
                y1 = (0.8 * ymax);
                y2 = (0.8 * ymin);
                x1 = ( + (zero));
                m = (Math.tan(Math.PI/2 - ( + (cta))));
                x2 = ((y1 - y2) * Math.tan(cta));
                // py holds only the defaults at this point; px[0] and px[2] are updated again by
                // _initialization1.
                px = new double[]{ (-x2), (x1), (x2)};
                py = new double[]{ (y2), (y1), (y2)};
                ctaa = (60);
                scale = (0.5);
                // Must follow the allocation of x and y, since the ODE sizes its state buffer from
                // them.
                _ODEi_evolution1 = new _ODE_evolution1();
                    }
                                    public void initialize() {
                _initialization1();
                    }
                                    /**
                                     * Advances all rays by one Euler step of dt; face and base
                                     * checks wait for update().
                                     */
                                    public synchronized void step() {
                _ODEi_evolution1.step();
                    }
                                             /**
                                              * Applies the face, base and exit checks after each
                                              * step.
                                              */
                                             public void update() {
                _constraints1();
                    
                    }
            }
