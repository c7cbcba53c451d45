/*
 * A single straight stroke of a letter, held as two Ponto ends that are offset by the letter's
 * screen position when drawn; constructing one appends it to the letter's stroke list.
 */
package br.com.nordarix.graphics;

import br.com.nordarix.util.ColorUtil;

import javax.microedition.lcdui.Graphics;

public final class Traco {

	private Letra parent;
	private Ponto p1;
	private Ponto p2;

	public Traco(Letra parent, int x1, int y1, int x2, int y2) {
		super();
		this.parent = parent;
		p1 = new Ponto(this, x1, y1);
		p2 = new Ponto(this, x2, y2);
		parent.getTracos().addElement(this);
	}

	public final void paint(Graphics graphics) {
		// Takes the shared color, then advances it, so each stroke drawn shifts the color.
		graphics.setColor(ColorUtil.COR_LETRA++);
		graphics.drawLine(parent.getX() + p1.getX(), parent.getY() + p1.getY(),
				parent.getX() + p2.getX(), parent.getY() + p2.getY());
	}

	public final int getA() {
		return parent.getA();
	}

	public final Ponto getP1() {
		return p1;
	}

	public final void setP1(Ponto p1) {
		this.p1 = p1;
	}

	public final Ponto getP2() {
		return p2;
	}

	public final void setP2(Ponto p2) {
		this.p2 = p2;
	}

}
