import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.glu.GLU;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class habitacio extends JPanel implements MouseListener, MouseMotionListener, GLEventListener {

	
	// i. DEFINICIÓ DE CONSTANTS, VARIABLES I PROCEDIMENTS
	static int ncaras = 18;
	/**
	* Vector de cares
	* per cada cara, els 4 vertexs, definits cada un en coordenades (x,y,z), 
	* i, per cada cara, el color en RGBA, és a dir, cada cara es defineix en un vector de 5x4:
	* -	Fila 0: color de la cara en RGBA
	* -	Fila 1: coordenades x,y,z del primer vèrtex de la cara
	* -	Fila 2: coordenades x,y,z del segon vèrtex de la cara
	* -	Fila 3: coordenades x,y,z del tercer vèrtex de la cara
	* -	Fila 4: coordenades x,y,z del quart vèrtex de la cara
	*/
	float[][][] cara;
	int[] ordenat; //Index de la posició de cada cara per l'algorisme de Painter
	
	/********
	 * 
	 *DADES DE L'ADMINISTRACIÓ SPLINES 
	 * 
	 *********/
	
	int n=6; // Ordre de la Spline
	int n1; //Ordre de la Spline + 1
	int w2;
	double[] Px; // Coordenades X dels punts de control de la Spline
	double[] Py; // Coordenades Y dels punst de control de la Spline
	double[] ti; // Nusos
	double[][] bF; // Matriu de les funcions BaseF
	int frames = 1; //Nombre de frames que l'usuari ha triat
	int db=0; // variable de sentit: 0-d'esquerra a dreta i 1-de dreta a esquerra.
	
	
	int tipusrec =0; //Indica el mètode de dibuix: màscara de profunditat (0), ordre fix (1), ordenat per distància (2) o ordenat amb retard (3)
	int w;//Amplada de la finestra
	int h; //Altura de la finestra
	int ferCulling; //Indica si cal o no culling (d'oberta a tancada i viceversa)
	int terra = 1; // Indica si es pinta el terra
	int pared1 = 1; // Indica si es pinten les parets la 1ª pared
	int pared2 = 1; // Indica si es pinten les parets la 2ª pared
	
	Dimension d;// Dimensions de la imatge (en píxels) d'acord amb la pantalla
	float alpha = 0.5f;//Opacitat entre 0 i 1 (0 invisible i 1 non transparent) 
	double posiciox = 0;//Posició en el eix X de l'objecte
	double posicioy = 0;//Posició en el eix Y de l'objecte
	double posicioz = 0;//Posició en el eix Z de l'objecte
	float[] pointTo = { 0.0f, 0.0f, 0.0f }; // Punt de la mira, origen de coordenades per defecte
	float[] eye = new float[3]; // Posició de l'ull en coordenades x,y i z			
	float[] up = new float[3]; // Vector que indica la vertical de la mira
	float LDownPosX; // Posició de X en la darrera pulsació del ratolí
	float LDownPosY; // Posició de Y en la darrera pulsació del ratolí
	float R = 14.0f; // Radi de la circumferència sobre la que es mou l'ull
	
	float AngleHoritz; // Angle amb la direcció horitzontal (en graus)
	float AngleVert; //Angle amb la direcció vertical (en graus)
	
	float NEAR; //Plànol de tall del costat proper
	float FAR; //Plànol de tall del costat llunyà	
	
    float[] pPla = {    -20.f, 0.f, 0.f    };
    float[] vPerp = {   1.f, 0.f, 0.f   };
    
	float[] MatriuProjeccio = new float[16];
		
	
	//VARIABLES D'OPENGL
	GLCanvas myCanvas; //contexte GL per invocar funcions
    GL gl; 
    GLU glu; //contexte GLU per invocar funcions
    
	/**
	 	REQUEREIX: -
	 	
        EFECTE: Assigna el color RGBA d'una cara
        MODIFICA: Fila de color de la cara
         
        RETORNA:  -
	*/	
	public void IniColCara(int face, double r, double g, double b, double a){
		cara[face][0][0] = (float)r;
		cara[face][0][1] = (float)g;
		cara[face][0][2] = (float)b;
		cara[face][0][3] = (float)a;					
	}
	
	//SUBRUTINES UTILITZADES PER A INICIALITZAR L'ESCENA
	/**
	 	REQUEREIX: -
	 	
        EFECTE: Inicialitza els vèrtexs utilitzats per a definir una cara d'un cub
        MODIFICA: Paràmetres de definició de la cara
         
        RETORNA:  -
	*/	
	public void IniCara(int face, double x1, double y1, double z1, double x2, double y2, double z2, double x3, double y3, double z3, double x4, double y4, double z4){
		//Assignació de les coordenades del primer vèrtex
		cara[face][1][0] = (float)x1;
		cara[face][1][1] = (float)y1;
		cara[face][1][2] = (float)z1;
		//Assignació de les coordenades del segon vèrtex		
		cara[face][2][0] = (float)x2;
		cara[face][2][1] = (float)y2;
		cara[face][2][2] = (float)z2;
		//Assignació de les coordenades del tercer vèrtex
		cara[face][3][0] = (float)x3;
		cara[face][3][1] = (float)y3;
		cara[face][3][2] = (float)z3;
		//Assignació de les coordenades del quart vèrtex
		cara[face][4][0] = (float)x4;
		cara[face][4][1] = (float)y4;
		cara[face][4][2] = (float)z4;
	}
	
	/**
	 	 REQUEREIX: cub: és un índex de 0 a 2, que apunta un dels cubs que formen l'habitació a traslladar, 
	   dx, dy i dz contenen el valor de la translació (en unitats de l'espai 3D)
	 	
        EFECTE: Realitza la translació en els 3 eixos (dx, dy i dz) de 1 dels 3 cubs que formen l'habitació
        MODIFICA: Els 4 vèrtexs de les 6 cares del cub indicat com a paràmetre
         
        RETORNA: -  
	*/
	public void TranslateCub(int cub, float dx, float dy, float dz) {
		for (int v=0;v<6;v++) { //Per cara del cub
			cara[(cub*6)+v][1][0] += dx; //X del primer vèrtex
			cara[(cub*6)+v][1][1] += dy; //Y del primer vèrtex
			cara[(cub*6)+v][1][2] += dz; //Z del primer vèrtex
				
			cara[(cub*6)+v][2][0] += dx; //X del segon vèrtex
			cara[(cub*6)+v][2][1] += dy; //Y del segon vèrtex
			cara[(cub*6)+v][2][2] += dz; //Z del segon vèrtex
				
			cara[(cub*6)+v][3][0] += dx; //X del tercer vèrtex
			cara[(cub*6)+v][3][1] += dy; //Y del tercer vèrtex
			cara[(cub*6)+v][3][2] += dz; //Z del tercer vèrtex
				
			cara[(cub*6)+v][4][0] += dx; //X del quart vèrtex
			cara[(cub*6)+v][4][1] += dy; //Y del quart vèrtex
			cara[(cub*6)+v][4][2] += dz; //Z del quart vèrtex
		}
	}
	
	
	/**
	 	REQUEREIX: -
	 	
        EFECTE: Inicialitza els vèrtexs utilitzats per a definir els 3 cubs de l'habitació
        MODIFICA: Paràmetres de definició de la cara per a íntegrar una escena
         
        RETORNA:  -
	*/
	public void IniEscena(){
		int face = 0; //Índex del vector cara
		for (int cub = 0; cub < ncaras; cub+=6) {
				
				//CADA 6 CARES = 1 CUB
				
				//CARA 1			
				IniCara(face, 1.0, 1.0,-1.0, -1.0, 1.0,-1.0, -1.0,1.0,1.0, 1.0, 1.0, 1.0);
				IniColCara(face, 0.0, 1.0, 0.0, 1.0);
				
				// Face indices are cub + 0..5, so every 6 consecutive faces form one cube.
				// TranslateCub relies on this layout through cub*6.
				face = cub + 1;
				
				//CARA 2
				IniCara(face, 1.0,-1.0, 1.0, -1.0, -1.0,1.0, -1.0, -1.0, -1.0, 1.0, -1.0, -1.0);
				IniColCara(face, 1.0, 0.5, 0, 1.0);
				
				face = cub + 2;
				
				//CARA 3
				IniCara(face, 1.0, 1.0, 1.0, -1.0, 1.0, 1.0, -1.0, -1.0, 1.0, 1.0, -1.0, 1.0);
				IniColCara(face, 1.0, 0.0, 0.0, 1.0);
				
				face = cub + 3;
				
				//CARA 4
				IniCara(face, 1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, 1.0, -1.0, 1.0, 1.0, -1.0);
				IniColCara(face, 1.0, 1.0, 0.0, 1.0);
				
				face = cub + 4;
				
				//CARA 5
				IniCara(face, -1.0, 1.0, 1.0, -1.0, 1.0, -1.0, -1.0, -1.0, -1.0, -1.0, -1.0, 1.0);
				IniColCara(face, 0.0, 0.0, 1.0, 1.0);
				
				face = cub + 5;
				
				//CARA 6
				IniCara(face, 1.0, 1.0, -1.0, 1.0, 1.0, 1.0, 1.0, -1.0, 1.0, 1.0, -1.0, -1.0);
				IniColCara(face, 1.0, 0.0, 1.0, 1.0);
				
				face = cub + 6;
		}
		
		/////////
		//DEFINICIÓ DELS CUBS QUE FORMEN L'HABITACIÓ
		/////////
		
		// 1r CUB
		
		TranslateCub(0,0,0,3);
		
		// 3r CUB

		TranslateCub(2,0,0,-3);
		
		//Definició de la transparència (1r i 3r cub)
		for(int r = 0; r <ncaras; r ++) {
			// Faces 0..5 and 12..17 are cubes 0 and 2, which are the transparent ones. Cube 1
			// (faces 6..11) stays opaque.
			if(r < 6 || r>= 12) {
				cara[r][0][3] = alpha;
			}
		}
	}
	

	/**
	 	REQUEREIX: Les dimensions (en píxels) de la finestra de l'aplicació
	 	
        EFECTE: Crea l'objecte amb les dimensions especificades i el canvas GL on es dibuixa l'habitació
        MODIFICA: L'aspecte visual
         
        RETORNA:  Objecte habitacio creat
	*/
	public habitacio(int w, int h) {
		//CREACIÓ I CONFIGURACIÓ DEL PANELL

		//LES DIMENSIONS DE LA FINESTRA
		setPreferredSize(new Dimension(w,h)); //Es recullen les dimensions donades en px de en la finestra
		
		// cara must be allocated before IniEscena, which fills it at the end of the constructor.
		cara = new float[ncaras][5][4];
		ordenat = new int[ncaras];
		
		this.w = w; //Es recullen les dimensions donades en px de en la finestra
		this.h = h; //Es recullen les dimensions donades en px de en la finestra
		
		setVisible(true);//La fem visible 		
		
		//CREACIÓ I CONFIGURACIÓ DEL CANVAS
		//SERÀ ON ES DIBUIXARÀ L'ESCENA
		
		myCanvas = new GLCanvas();
				
		myCanvas.setVisible(true); //La fem visible
		
		//Creem els listeners pels esdeveniments de mouse i mouse motion
		
		myCanvas.addMouseListener(this);
		myCanvas.addMouseMotionListener(this);
		
		myCanvas.addGLEventListener(this);
				
		myCanvas.setSize(this.w, this.h); //Establim les dimensions

		add(myCanvas);//L'afegim al panell
		
		// Contexte glu des del que volem dibuixar
        glu = new GLU();
        
		//carreguem el contexte GL amb que dibuixa el canvas
		gl = myCanvas.getGL();			        				
        
		ferCulling = 1; //Solament activem el back culling
		//La mira apuntint al origen de coordenades i l'ull el posem inicialment en el eix X
		AngleHoritz = 90.0f;
		AngleVert = 0.0f;	
		NEAR = 1.0f; //Plànol de tall del costat proper
		FAR = 100.0f; //Plànol de tall del costat llunyà	
		
		w2=400;
		n1 = n+1; //Ordre de la Spline + 1
		
		Px = new double[n];
		Py = new double[n];
		ti = new double[n];
		// Zplines reads up to column 399, so bF has w2 = 400 columns.
		bF = new double[n][w2];
		

		// Punts de Control de la Spline
		Px[0] = -3; Py[0] = -7;
        Px[1] = 3;  Py[1] = -7;
        Px[2] = 3;  Py[2] = 0;
        Px[3] = -3; Py[3] = 0;
        Px[4] = -3; Py[4] = 7;
        Px[5] = 3;  Py[5] = 7;
        
        // Nusos de la Spline
        ti[0] = 0.0;
        ti[1] = 0.2;
        ti[2] = 0.4;
        ti[3] = 0.6;
        ti[4] = 0.8;
        ti[5] = 1.0;
 	
		
	
		//Inicialització de l'escena
		IniEscena();
	}
	
    @Override
        public void displayChanged(
                // Canvi de mode o dispositiu del GLCanvas
                GLAutoDrawable gLDrawable,
                boolean modeChanged,
                boolean deviceChanged) {
            System.out.print("displayChanged called: "); // per validació
            if (modeChanged) {
                System.out.println("changed mode!");
            }
            if (deviceChanged) {
                System.out.println("changed device!");
            }    
        }        
    
    public void init(GLAutoDrawable drawable) {				
		//Estableix punt vista direccionat respecte l'origen
		gl = drawable.getGL(); //Possar abans d'inicialitzar la matriu de modelat i vista
		gl.glViewport(0,0,w,h); //configurem el viewport segons la mida
		//Calculs previs de la posició de l'ull i de l'up
		CalculEye(AngleHoritz,AngleVert,R);
		CalculVectorUp();
		//Configuració projecció
		
		
		SetRoomView();
		
		gl.glEnable(GL.GL_NORMALIZE);
		
		gl.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);//color blanc d'esborrat
		gl.glShadeModel(GL.GL_FLAT);
		gl.glBlendFunc (GL.GL_SRC_ALPHA,GL.GL_ONE_MINUS_SRC_ALPHA); //factors per la transparència
		//Configuració algorisme z-Buffer
		gl.glDepthFunc(GL.GL_LESS);
		gl.glEnable(GL.GL_DEPTH_TEST);
	}
               
    /**
	 	REQUEREIX: 
	 	
        EFECTE: Defineix la matriu de projecció (gluPerpective) i de visualització (gluLookAt) per a l'habitacio
        MODIFICA: 
         
        RETORNA: 
	 */
    public void SetRoomView(){
    	//Configuració projecció
    	gl.glMatrixMode(GL.GL_PROJECTION); 	
    	gl.glLoadIdentity();
    	glu.gluPerspective(45.0, (float)w / (float)h,NEAR, FAR); 	
    	
    	gl.glMatrixMode(GL.GL_MODELVIEW); //Activa la matriu de visualització
    	gl.glLoadIdentity(); 
    	
    	glu.gluLookAt(eye[0], eye[1], eye[2], pointTo[0], pointTo[1], pointTo[2], up[0], up[1], up[2]);  
    }
    
        
    //Establim la mida desitjada
	public void setDimDibuix(Dimension dim) {
		d = dim;
	}
	
	//Converteix un valor d'angle en graus a la seva equivalent en radiants	
	public float Graus2Rad(float angle) {
		// The factor is π/180.
		return angle*0.017453292f;
	}
	
	
	/**
		EFECTE: Calcula el vector de posició de l'ull desitjat segons els dos angles i el radi indiciats en graus
		REQUEREIX: AngleHoritz és l'angle horitzontal, AngleVert l'angle vertical i el radi de la circumferència
		MODIFICA: Vector de posició de l'ull
	*/	
	public void CalculEye(float AngleHoritz,float AngleVert,float R){
		float cV,cH,sV,sH;			
		//Calculam el valor de les funcions sin i cos amb les que calcular les coordenades (X,Y i Z)
		cV = (float)Math.cos(Graus2Rad(AngleVert));
    	cH = (float)Math.cos(Graus2Rad(AngleHoritz));
    	sV = (float)Math.sin(Graus2Rad(AngleVert));
    	sH= (float)Math.sin(Graus2Rad(AngleHoritz));
    	//Calcul de les coordenades del punt de l'ull
    	eye[0] = R*cV*cH; //Coordenada X
    	eye[2] = R*cV*sH; //Coordenada Z
    	eye[1] = R*sV; //Coordenada Y		
	}
	
	/**
		EFECTE: Calcula el vector corresponent a la direcció de la parte superior
		REQUEREIX:
		MODIFICA:up[] 
	*/
	public void CalculVectorUp(){
		float cV,cH,sV,sH;
		
		cV = (float)Math.cos(Graus2Rad(AngleVert));
		cH = (float)Math.cos(Graus2Rad(AngleHoritz));
		sV=(float)Math.sin(Graus2Rad(AngleVert));
		sH=(float)Math.sin(Graus2Rad(AngleHoritz));
		// up is the derivative of eye with respect to the vertical angle, so it stays
		// perpendicular to the view direction. At AngleVert 0 it is (0, 1, 0), and at 90° it is
		// (-cos H, 0, -sin H), which keeps gluLookAt from getting an up vector parallel to the
		// view.
		up[0] = -sV*cH;
    	up[2] = -sV*sH;
    	up[1] = cV;    	
	}
		
	//EFECTE: Canvia la opacitat de les parets i finestres
	public void CambiaAlpha(float nouAlpha) {
		// The slider value is divided by 10, so 5 gives an alpha of 0.5.
		alpha = nouAlpha/10.0f;
		for(int r = 0; r <ncaras; r ++) {
			if(r < 6 || r>= 12) {
				cara[r][0][3] = alpha;
			}
		}			
	}
	
	//EFECTE: Canvia el frame del cub
	public void CambiaFrame(int numframe) {
		frames = numframe*10;
	}
	
	//EFECTE: Activa i desactiva el filtre culling
	public void FesCulling() {
		if(ferCulling ==1) ferCulling = 0;
		else ferCulling = 1;
	}
	
	/**
		EFECTE: Dibuixa el cub opac escrivint al buffer de profunditat i després els cubs transparents sense escriure-hi
		REQUEREIX: 
		MODIFICA: 
	*/
	public void PintaMask(){
		// The opaque middle cube (faces 6..11) is drawn first and writes depth, so transparent
		// faces behind it are still hidden by it.
		gl.glDepthMask(true);
		for(int i=6;i<12;i++) DibuixaCara(i);
		// Transparent faces are depth-tested but write no depth, so they never hide each other
		// whatever order they are drawn in.
		gl.glDepthMask(false); 
		for(int i=0;i<6;i++) DibuixaCara(i);
		for(int i=12;i<ncaras;i++) DibuixaCara(i);
		// The mask must be true again before the next glClear, because a cleared depth buffer
		// follows the depth write mask.
		gl.glDepthMask(true); 
	}
	
	
	//SUBRUTINES PER A DIBUIXAR UNA REPRESENTACIÓ DE L'HABITACIÓ
	
	/**
 	REQUEREIX: 	
    EFECTE: Calcula amb la Spline la nova posició del cub central segons el frame actual i el trasllada.
    MODIFICA: bF, posiciox, posicioz, frames, db i els vèrtexs del cub central
    RETORNA: -  
	*/
	public void Zplines() {
		
		// Column j of bF holds the basis at t = j/399, so its w2 = 400 columns 0..399 cover t
		// from 0 to 1.
		double deltat = 1.0 / 399.0;
        double t = 0.0;
        double xnou = 0, znou = 0;
        double xold = 0, zold = 0;
        double max = 0, min = 0;
        
        //Càlcul de les funcions base
        for (int j = 0; j < w2; j++) {

            for (int i = 0; i < n; i++) {

                double producte = 1;

                for (int k = 0; k < n; k++) {
                    if (k != i) {
                        // This is the Lagrange basis over the knots ti: it is 1 at ti[i] and 0 at
                        // every other knot, so the path passes through each control point. At t =
                        // 0 only bF[0][0] is 1, giving the start point (-3, -7).
                        producte = producte * (t - ti[k]) / (ti[i] - ti[k]);
                    }
                }


                if (producte > max) {
                    max = producte;
                }
                if (producte < min) {
                    min = producte;
                }
                bF[i][j] = producte;
            }
            t = t + deltat;
            
        }

        xnou = 0;
        znou = 0;
        xold = 0;
        zold = 0;
        
        //creem posicio inicial del cub
        for (int i = 0; i < n; i++) {
            xold = xold + Px[i] * bF[i][0];
            zold = zold + Py[i] * bF[i][0];
        }
        
        //la posicio on es desplaça el cub és en pas de "frame"
		for (int j = 1; j < frames; j++) {
			xnou = 0;
            znou = 0;
            for (int i = 0; i < n; i++) {
                // Py feeds the Z coordinate: the cube moves in the XZ plane and its height never
                // changes.
                xnou = xnou + Px[i] * bF[i][j];
                znou = znou + Py[i] * bF[i][j];
            }
            xold = xnou;
            zold = znou;
        }
		
		
		//movem al punt de referència i apliquem la nova transformació (translate)
		 TranslateCub(1, (float) (-posiciox), 0.0f, (float) (-posicioz));
		 posiciox = xold; 
		 posicioz = zold;
		 TranslateCub(1, (float) (posiciox), 0.0f, (float) (posicioz));
		
		 //SENTIT DE LA MARXA (d'esquerra a dreta i al revés)
		 if (db == 0) {
	            frames++;
	        } else {
	            frames--;
	        }

	        // frames climbs to w2 (400), then falls back to 1, then climbs again, so the cube runs
	        // along the path and back. The top end of w2 reads columns up to w2 - 1 in the loop
	        // above.
	        if ((frames >= w2) || (frames < 2)) {
	            db = 1 - db;

	        }
	}
	
	/**
 	REQUEREIX: Nombre enter (index de quina cara es dibuixarà) 
 	
    EFECTE: Dibuixa un quadrilàter amb les caracterìstiques corresponents (color i vèrtexs)    
    MODIFICA: 
     
    RETORNA: - 
	*/
	public void DibuixaCara(int face){
		//Defineix la transparència, caldria fer-ho just abans del dibuix
		
			
		if(cara[face][0][3]<1){
			// Blending is switched per face and must be set outside glBegin/glEnd, so it comes
			// before the quad. Only faces with alpha below 1 get blended.
			gl.glEnable(GL.GL_BLEND);
					
		}else{
			gl.glDisable(GL.GL_BLEND);
			
			
		}

		// The vertex order sets the winding. With culling on, a face shows only from the side
		// where its vertices run counter-clockwise.
		gl.glBegin(GL.GL_QUADS);
		gl.glColor4f(cara[face][0][0],cara[face][0][1],cara[face][0][2],cara[face][0][3]);
		gl.glVertex3f(cara[face][1][0],cara[face][1][1],cara[face][1][2]);		
		gl.glVertex3f(cara[face][2][0],cara[face][2][1],cara[face][2][2]);		
		gl.glVertex3f(cara[face][3][0],cara[face][3][1],cara[face][3][2]);		
		gl.glVertex3f(cara[face][4][0],cara[face][4][1],cara[face][4][2]);			
		gl.glEnd();
		//retard per sincronització
		if(tipusrec==3) {
			// Mode 3 waits 150 ms after each face, about 2.7 s for all 18 faces, and this wait
			// blocks the thread that draws.
			try { Thread.sleep(150); } catch (InterruptedException e) { }        				
		}	
	}
	
	/**
		EFECTE:
     	REQUEREIX: Nombre enter (index de la cara) 	    
    	MODIFICA:
     	RETORNA: La distància entre el centre de la cara i la posició de l'ull.
	*/
	public float CalculaZCara(int face){		
		float coordX, coordY, coordZ;
		
		// The centre of a face is the mean of its four vertices. The top face of cube 0 has its
		// centre at (0, 1, 3).
		coordX = (cara[face][1][0]+ cara[face][2][0]+ cara[face][3][0]+ cara[face][4][0])/4.0f;
		coordY = (cara[face][1][1]+ cara[face][2][1]+ cara[face][3][1]+ cara[face][4][1])/4.0f;
		coordZ = (cara[face][1][2]+ cara[face][2][2]+ cara[face][3][2]+ cara[face][4][2])/4.0f;
		
		return (float)Math.sqrt((coordX - eye[0])*(coordX - eye[0]) + (coordY - eye[1])*(coordY - eye[1]) + (coordZ - eye[2])*(coordZ - eye[2]));
	}	
	
	/**
 	REQUEREIX: 	tipusrec = mètode de dibuix
         0-->màscara de profunditat
         1-->ordre fix de les cares
         2-->cares ordenades de la més llunyana a la més propera
         3-->com 2, amb retard entre cares
 	
    EFECTE: Dibuix de l'escena segons els paràmetres actuals
    MODIFICA: -  
    RETORNA: -  
	*/
	public void DibuixaBDG() {
		int[] ordre = new int[ncaras];
		float[] dist = new float[ncaras];
		// Distances are computed only for modes 2 and 3. Modes 0 and 1 ignore ordre.
		if (tipusrec > 1) {
			for (int c = 0; c < ncaras; c++) {
				dist[c] = CalculaZCara(c);
				ordre[c] = c;
			}
			//Ordenació de les cares de la més llunyana a la més propera
			for (int c = 0; c < ncaras; c++) {
				// Distances are never negative, so -1000 marks an already chosen face and is never
				// picked again while any real distance remains. This is a selection sort from
				// farthest to nearest.
				float maxDist = -1000.0f;
				int maxIdx = 0;
				for (int k = 0; k < ncaras; k++) {
					if (dist[k] > maxDist) {
						maxDist = dist[k];
						maxIdx = k;
					}
				}
				ordre[c] = maxIdx;
				dist[maxIdx] = -1000.0f;
			}
		}
		switch (tipusrec) {
		case 0: 
			PintaMask();
			break;
			
		case 1:
			for(int c = 0; c <ncaras; c ++) {
				DibuixaCara(c);
			}
			break;
		case 2:
			for(int c = 0; c <ncaras; c ++) {
				DibuixaCara(ordre[c]);
			}
			break;
		case 3:
			for(int c = 0; c <ncaras; c ++) {
				DibuixaCara(ordre[c]);
			}
			break;
		default:
			break;
		} 
	}
	
		
	@Override
	public void reshape(GLAutoDrawable gLDraw, int x, int y, int w, int h) {
		this.w = w;
		this.h = h;
		
		
	}
    
/**
 	REQUEREIX: drawable: GLAutoDrawable on es dibuixarà l'habitacio	 	
    EFECTE: Representa l'habitació segons els paràmetres indicats.
    MODIFICA: -
    RETORNA: -
*/
public void display(GLAutoDrawable drawable) {
	 //posicionam la càmera
	 gl.glMatrixMode(GL.GL_PROJECTION); 	
	 gl.glLoadIdentity();
	 glu.gluPerspective(45.0, (float)w / (float)h,NEAR, FAR);
	 	
	 gl.glMatrixMode(GL.GL_MODELVIEW); //Activa la matriu de visualització
	 gl.glLoadIdentity(); 
	
	 glu.gluLookAt(eye[0], eye[1], eye[2], pointTo[0], pointTo[1], pointTo[2], up[0], up[1], up[2]);
	
		// BUIDAT DELS BUFFERS
	 gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
	
		if(ferCulling ==0) gl. glDisable(GL.GL_CULL_FACE);
		else gl. glEnable(GL.GL_CULL_FACE);
	
	
	 //CALCULA la Spline perquè es mogui el cub 
		Zplines();

	//DIBUIXA l'escena
		DibuixaBDG();
	}
	
	/**
 	REQUEREIX: El valor del tipus seleccionat (0-màscara, 1-ordre fix, 2-ordenat, 3-ordenat amb retard).
 	EFECTE: Selecciona el tipus de dibuix de l'habitació.
 	MODIFICA: Mètode d'obtenció del dibuix de l'habitació a visualitzar.
 	*/
 	public void CambiaTipusRec(int tipusrecoll){
 		tipusrec=tipusrecoll;
 	}


// INTERFÍCIE MouseListener ==================================================================================

	/**
	 Invoked when the mouse button has been clicked (pressed and released) on a component.
	 */
	public void mouseClicked(MouseEvent e) {

	}

	/**
	 Invoked when the mouse enters a component.
	 */
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 Invoked when the mouse exits a component.
	 */
	public void mouseExited(MouseEvent e) {
	}

	/**
	 Invoked when a mouse button has been pressed on a component.
	 */
	public void mousePressed(MouseEvent e) {
		LDownPosX = e.getX();
		LDownPosY = e.getY();	
	}

	/**
	 Invoked when a mouse button has been released on a component.
	 */
	public void mouseReleased(MouseEvent e) {
		
	}
	
		
	// INTERFÍCIE MOUSEMOTION LISTENER OBLIGATORI IMPLEMENTAR ==================================================================================
	/**
	 Invoked when a mouse button is pressed on a component and then dragged. Mouse drag events will continue to be delivered to the component where the drag originated until the mouse button is released (regardless of whether the mouse position is within the bounds of the component).
	 */
	public void mouseDragged(MouseEvent arg0) {
		float IncX,IncY;
		if(SwingUtilities.isLeftMouseButton(arg0)){//Si s'arrossega amb el botó esquerra, es roten els eixos d'acord amb el nou angle
			//Calculam l'increment en el eix X i en el eix Y respecte la darrera posició		
			IncX = LDownPosX - arg0.getX();
			IncY = LDownPosY - arg0.getY();			
			//Calculam el nou angles
			 AngleHoritz -= IncX/2.0f;
			 AngleVert -= IncY/2.0f; 
			 //Comprovam si sobrepassa limits			 
			 if(AngleHoritz >360.0f)
			 	AngleHoritz -= 360.0f;
			 if(AngleVert >360.0f)
				 AngleVert -= 360.0f;			 
			 
		}else if(SwingUtilities.isRightMouseButton(arg0)){
			//Calculam l'increment en el eix Y respecte la darrera posició		

			IncY = LDownPosY - arg0.getY();	
			// Dragging up by 10 px brings the eye 5 units closer. R stays between 1 and 100, and
			// FAR is also 100.
			R -= IncY/2.0f;
			if(R >= 100.0f) R = 100.0f;
			if(R <= 1.0f)  R = 1.0f;
		}		
		//Actualitzem el punt de vista
		CalculEye(AngleHoritz,AngleVert,R);
		CalculVectorUp();
		//Modificam la posició actual del mouse
		 LDownPosX = arg0.getX();
		 LDownPosY = arg0.getY();		
		 // The repaint leads to display, which also moves the cube one step along the path.
		 myCanvas.repaint();
	}

	

	/**
	 Invoked when the mouse cursor has been moved onto a component but no buttons have been pushed.
	 */
	public void mouseMoved(MouseEvent e) {
	}
	
	
}
