/*
 * Canvas that drives the animation: each paint clears the screen, draws and shifts the letters
 * inside a centered 128x128 frame, masks everything outside it, then asks for the next repaint and
 * sleeps briefly. Letters register themselves in letras, and Letra and Traco use the frame's
 * position and size to place their strokes. Pause keeps the letters drawn but stops their motion.
 */
package br.com.nordarix.graphics;

import br.com.nordarix.AnimateME;
import br.com.nordarix.util.ColorUtil;
import br.com.nordarix.util.Util;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class Tela extends Canvas implements CommandListener {

	private final int largura;
	private final int altura;
	private final int x;
	private final int y;
	public static int L;
	public static int A;
	private final Vector letras = new Vector();
	protected Letra letraAux;
	private boolean pause;

	private MIDlet parent;
	private Command comandoSair = new Command(Util.getLocalizedMessage("Sair"),
			Command.EXIT, 1);
	private Command comandoPause = new Command(
			Util.getLocalizedMessage("Pause"), Command.OK, 2);

	public Tela(MIDlet parent) {
		this.parent = parent;
		L = getWidth();
		A = getHeight();
		largura = 128;
		altura = 128;
		// Centers the frame: on a 240x320 screen, x = 56 and y = 96.
		x = (L - largura) / 2;
		y = (A - altura) / 2;
		addCommand(comandoSair);
		addCommand(comandoPause);
		setCommandListener(this);
	}

	public final int getA() {
		return altura;
	}

	public final int getL() {
		return largura;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final Vector getLetras() {
		return letras;
	}

	public final boolean isPause() {
		return pause;
	}

	public final void setPause(boolean pause) {
		this.pause = pause;
	}

	/**
	 * The border and outer bands are painted after the letters, so strokes that slid outside the
	 * frame are covered. When the list empties, the phrase is rebuilt off to the right.
	 */
	public final void paint(Graphics graphics) {
		paintFundo(graphics);
		// Removing a letter shifts the next one into index i, so i steps back to paint and move it
		// on this frame too.
		for (int i = 0; i < getLetras().size(); i++) {
			letraAux = (Letra) getLetras().elementAt(i);
			if (letraAux.isDentro()) {
				letraAux.paint(graphics);
				if (!isPause())
					letraAux.moverEsquerda();
			} else {
				getLetras().removeElement(letraAux);
				i--;
			}
		}
		paintBordas(graphics);
		paintResto(graphics);
		repaint();
		if (getLetras().size() == 0)
			((AnimateME) parent).newLetras();
		Util.sleep(Util.INTERVALO);
	}

	/**
	 * The bands stop just past the border: with x 56 and y 96 the border spans 55..184 by 96..225,
	 * so the right band starts at 185 and the bottom one at 226.
	 */
	private final void paintResto(Graphics graphics) {
		graphics.setColor(ColorUtil.COR_RESTO);
		// esquerda
		graphics.fillRect(0, 0, getX() - 1, A);
		// cima
		graphics.fillRect(0, 0, L, getY());
		// direita
		graphics.fillRect(getX() + getL() + 1, 0, L
				- (getX() + getL() + 1), A);
		// baixo
		graphics.fillRect(0, getY() + getA() + 2, L,
				A - (getY() + getA() + 2));
	}

	private final void paintFundo(Graphics graphics) {
		graphics.setColor(ColorUtil.COR_FUNDO);
		graphics.fillRect(0, 0, L, A);
	}

	private final void paintBordas(Graphics graphics) {
		graphics.setColor(ColorUtil.COR_BORDAS);
		graphics.drawRect(getX() - 1, getY(), getL() + 1, getA() + 1);
	}

	public final void commandAction(Command command, Displayable displayable) {
		try {
			if (command == comandoSair)
				((AnimateME) parent).destroyApp(true);
			else if (command == comandoPause)
				setPause(!isPause());
		} catch (Exception e) {
			Util.erro(e);
		}
	}

}
