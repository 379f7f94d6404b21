import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//Listens to the slider.  Change the parametres and repaint the thing
// Si coord=0 canvia l'alpha
// Si coord=1 canvia el frame de l'animacio

class SliderListener implements ChangeListener
  {
  PanellDibuix dibuix;
  int coord;
  boolean frozen = false;

  public void setDibuix(PanellDibuix dibuix)
 	 {this.dibuix =dibuix;}

  public void setCoord(int c)
 	 {this.coord =c;}

  public void startAnimation() {frozen=false;}
  public void stopAnimation() {frozen=true;}


  public void stateChanged(ChangeEvent e)
     {
     JSlider slider = (JSlider)e.getSource();
     int valor = slider.getValue();
	 if (coord==0)	
		//cambia les variables......
	 	dibuix.GetHabitacio().CambiaAlpha(valor);
	 if(coord==1)
	 {
	 // Dragging the frame slider sets frozen, which stops the applet's timer from drawing; only
	 // Seguir's startAnimation clears it.
	 if ( slider.getValueIsAdjusting()) stopAnimation();
	 dibuix.GetHabitacio().CambiaFrame(valor);
	 }

	 dibuix.GetHabitacio().myCanvas.repaint();
     }

  } // class SliderListener..
