/*
 * MIDlet entry that creates the one canvas on first start and fills it with a letter per phrase
 * character, placed right of the frame so they scroll in; later starts just lift the pause set by
 * pauseApp.
 */
package br.com.nordarix;

import br.com.nordarix.graphics.Letra;
import br.com.nordarix.graphics.Tela;
import br.com.nordarix.util.ColorUtil;
import br.com.nordarix.util.Util;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class AnimateME extends MIDlet {

	private Tela tela = null;

	private Letra letraAux;
	private final String frase = "A CASA DO JAVA";

	/**
	 * Messages load here because Tela's commands fetch localized labels when they are built.
	 */
	public AnimateME() {
		Util.setLocaleLanguage();
	}

	public final void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	public final void pauseApp() {
		if (tela != null)
			tela.setPause(true);
	}

	public final void startApp() {
		try {
			if (tela == null)
				newTela();
			else if (tela.isPause())
				tela.setPause(false);
		} catch (Exception e) {
			Util.erro(e);
		}
	}

	private final void newTela() {
		tela = new Tela(this);
		newLetras();
		Display.getDisplay(this).setCurrent(tela);
	}

	public final void newLetras() {
		letraAux = new Letra(tela, frase.charAt(0), tela.getL()
				+ ColorUtil.LARGURA_LETRA, Util.nextInt(0, tela.getA()
				- ColorUtil.ALTURA_LETRA));
		// Each letter starts its own width plus 16 past the previous one: 'A' at 144, the space at
		// 176, 'C' at 208; each y is random from 0 to 103.
		for (int i = 1; i < frase.length(); i++) {
			letraAux = new Letra(tela, frase.charAt(i), letraAux.x
					+ letraAux.getL() + ColorUtil.LARGURA_ESPACO, Util
					.nextInt(0, tela.getA() - ColorUtil.ALTURA_LETRA));
		}
	}

}
