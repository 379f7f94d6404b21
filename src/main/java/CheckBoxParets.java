/*
 * Swing panel that the controls panel adds beside its buttons; setDibuix stores the drawing panel
 * it receives when PanellControls wires the views together.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CheckBoxParets extends JPanel
	{
	 JCheckBox paretNord;
	 JCheckBox paretSud;
	 JCheckBox terra;
	 PanellDibuix dib;
	 StringBuffer op;
	 JLabel label;

	public void setDibuix(PanellDibuix dib)
		{
		this.dib =dib;
		}

	class CheckBoxListener implements ItemListener
	    {
	  	  public void itemStateChanged(ItemEvent event)
			{
			event.getItemSelectable();
		    }
	    }

	}
