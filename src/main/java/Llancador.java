import javax.swing.JFrame;

// Fa de navegador per a l'applet: li dóna la mida de 800 x 400, l'inicia i el mostra en una finestra.
public class Llancador {

public static void main(String[] args)
	{
	Interficie applet = new Interficie();
	applet.setSize(800, 400);
	applet.init();
	applet.start();
	JFrame finestra = new JFrame("Transparencies");
	finestra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	finestra.getContentPane().add(applet);
	finestra.pack();
	finestra.setVisible(true);
	}
}
