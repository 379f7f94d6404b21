// Stand-in for JOGL 1.1's GL: the fixed-function calls habitacio makes, handed on to JOGL 2's GL2
// by GLCanvas.getGL(). GL2ES1 holds all of them but the four declared here.
package javax.media.opengl;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GL2ES1;

public interface GL extends GL2ES1 {
	int GL_QUADS = GL2.GL_QUADS;

	void glBegin(int mode);

	void glEnd();

	void glVertex3f(float x, float y, float z);
}
