/*
 * One character of the scrolling phrase, built as a list of line strokes in a 16x24 box whose
 * coordinates are local to the frame. Constructing a Letra registers it in the canvas list, and
 * each Traco it creates registers itself in tracos, so construction alone wires up the drawing
 * tree. The canvas paints it, moves it left one pixel per frame and drops it once isDentro turns
 * false.
 */
package br.com.nordarix.graphics;

import br.com.nordarix.util.ColorUtil;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Letra {

	private final Tela parent;

	public int x, y;
	public int L = ColorUtil.LARGURA_LETRA;
	public int A = ColorUtil.ALTURA_LETRA;
	private char letra;
	private final Vector tracos = new Vector();
	private Traco tracoAux;

	public Letra(Tela parent, char letra, int x, int y) {
		super();
		this.parent = parent;
		this.x = x;
		this.y = y;
		this.letra = letra;
		// A space has no strokes; any character not matched below also gets none but keeps the
		// 16-pixel letter width.
		if (letra == ' ') {
			L = ColorUtil.LARGURA_ESPACO;
			A = ColorUtil.ALTURA_ESPACO;
		} else if (letra == 'A') {
			new Traco(this, 0, 0, L / 2, A);
			new Traco(this, L / 2, A, L, 0);
			new Traco(this, L - L / 3, A / 4, L / 3,
					A / 4);
		} else if (letra == 'C') {
			new Traco(this, L, 0, 0, 0);
			new Traco(this, 0, 0, 0, A);
			new Traco(this, 0, A, L, A);
		} else if (letra == 'S') {
			new Traco(this, 0, 0, L, 0);
			new Traco(this, L, 0, L, A / 2);
			new Traco(this, L, A / 2, 0, A / 2);
			new Traco(this, 0, A / 2, 0, A);
			new Traco(this, 0, A, L, A);
		} else if (letra == 'D') {
			new Traco(this, 0, 0, 0, A);
			new Traco(this, 0, A, L / 2, A);
			new Traco(this, L / 2, A, L, A / 2);
			new Traco(this, L, A / 2, L / 2, 0);
			new Traco(this, L / 2, 0, 0, 0);
		} else if (letra == 'O') {
			new Traco(this, 0, 0, 0, A);
			new Traco(this, 0, A, L, A);
			new Traco(this, L, A, L, 0);
			new Traco(this, L, 0, 0, 0);
		} else if (letra == 'J') {
			new Traco(this, 0, A, L, A);
			new Traco(this, L / 2, A, L / 2, 0);
			new Traco(this, L / 2, 0, 0, 0);
			new Traco(this, 0, 0, 0, A / 4);
		} else if (letra == 'V') {
			new Traco(this, L / 2, 0, 0, A);
			new Traco(this, L / 2, 0, L, A);
		}
		parent.getLetras().addElement(this);
	}

	public final void paint(Graphics graphics) {
		for (int i = 0; i < tracos.size(); i++) {
			tracoAux = (Traco) tracos.elementAt(i);
			tracoAux.paint(graphics);
		}
	}

	public final int getX() {
		return parent.getX() + x;
	}

	public final int getY() {
		return parent.getY() - y;
	}

	public final int getA() {
		return parent.getA();
	}

	public final int getL() {
		return L;
	}

	public final char getLetra() {
		return letra;
	}

	public final void addX(int dx) {
		x += dx;
	}

	public final void addY(int dy) {
		y += dy;
	}

	public final Vector getTracos() {
		return tracos;
	}

	public final void moverEsquerda() {
		addX(-1);
	}

	/**
	 * True while the right edge is still past the frame's left edge; with frame x 56, a letter at
	 * local x -16 gives 40 + 16 = 56, which is not greater, so it is dropped.
	 */
	public final boolean isDentro() {
		return (getX() + getL()) > parent.getX();
	}

}
