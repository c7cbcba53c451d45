/*
 * Starts AnimateME inside a headless MicroEmulator, waits for its Tela to become the current
 * screen, then checks the moving phrase by pressing soft-button commands, calling the host's pause
 * and start, or painting frames directly. Motion is judged by sampling the last letter's x over
 * time. Frame-by-frame checks run through noLaco, so the test's paints interleave with the host's
 * own instead of racing them. The midlet and tela fields hold one run; encerrar destroys it and
 * clears both so iniciar can start another.
 */
package br.com.nordarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import br.com.nordarix.graphics.Letra;
import br.com.nordarix.graphics.Tela;
import br.com.nordarix.util.ColorUtil;
import br.com.nordarix.util.Util;

import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;

/**
 * Runs AnimateME in MicroEmulator without a window and drives it through the host, as a user and
 * the host would.
 */
public class AnimateMETest {

	private AnimateME midlet;
	private Tela tela;

	/**
	 * A null locale clears the property so the platform default applies. The loop polls every 10
	 * ms up to 200 times, about two seconds, and leaves tela null if no Tela became current.
	 */
	private final void iniciar(String locale) {
		if (locale == null)
			System.clearProperty("microedition.locale");
		else
			System.setProperty("microedition.locale", locale);
		Headless.main(new String[] { "--usesystemclassloader",
				"br.com.nordarix.AnimateME" });
		midlet = (AnimateME) MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 200 && tela == null; i++) {
			if (getAcesso().getDisplayAccess().getCurrent() instanceof Tela)
				tela = (Tela) getAcesso().getDisplayAccess().getCurrent();
			Util.sleep(10);
		}
	}

	@After
	public final void encerrar() throws Exception {
		// Skips destroyApp when the midlet has already ended, as after the Sair command.
		if (midlet != null && MIDletBridge.getCurrentMIDlet() == midlet)
			getAcesso().destroyApp(true);
		midlet = null;
		tela = null;
	}

	private final MIDletAccess getAcesso() {
		return MIDletBridge.getMIDletAccess(midlet);
	}

	private final Command getComando(String rotulo) {
		Vector botoes = DeviceFactory.getDevice().getSoftButtons();
		for (int i = 0; i < botoes.size(); i++) {
			Command comando = ((SoftButton) botoes.elementAt(i)).getCommand();
			if (comando != null && comando.getLabel().equals(rotulo))
				return comando;
		}
		// Yields null when no soft button carries the label, so callers then fail on the returned
		// command.
		return null;
	}

	private final void pressionar(String rotulo) {
		getAcesso().getDisplayAccess().commandAction(getComando(rotulo), tela);
	}

	/**
	 * Letters move leftward, so motion means the last letter's x fell during the 200 ms wait; the
	 * first 50 ms sleep lets a pending pause or resume take hold.
	 */
	private final boolean isMovendo() {
		Util.sleep(50);
		Letra letra = (Letra) tela.getLetras().lastElement();
		int x = letra.x;
		Util.sleep(200);
		return letra.x < x;
	}

	private final String getFrase() {
		String frase = "";
		for (int i = 0; i < tela.getLetras().size(); i++)
			frase += ((Letra) tela.getLetras().elementAt(i)).getLetra();
		return frase;
	}

	/**
	 * Runs the step in the host's event thread, between two of its own paints.
	 */
	private final <T> T noLaco(Callable<T> passo) throws Exception {
		FutureTask<T> tarefa = new FutureTask<T>(passo);
		Display.getDisplay(midlet).callSerially(tarefa);
		// Waits at most 60 seconds; a step that never finishes ends in a TimeoutException.
		return tarefa.get(60, TimeUnit.SECONDS);
	}

	@Test
	public final void iniciaComAFraseMovendoDentroDaCaixa() throws Exception {
		iniciar(null);
		assertEquals("A CASA DO JAVA", getFrase());
		assertTrue(isMovendo());
		// Paints until the last letter stands across the right side of the box.
		final Letra ultima = (Letra) tela.getLetras().lastElement();
		final Image imagem = Image.createImage(tela.getWidth(), tela.getHeight());
		noLaco(() -> {
			// Stops once the letter's x is at most L minus half a letter width; for example, with
			// L 200 and width 16 it stops at x 192 or less.
			while (ultima.x > tela.getL() - ColorUtil.LARGURA_LETRA / 2)
				tela.paint(imagem.getGraphics());
			return null;
		});
		int[] pixels = new int[tela.getWidth() * tela.getHeight()];
		imagem.getRGB(pixels, 0, tela.getWidth(), 0, 0, tela.getWidth(), tela.getHeight());
		int dentro = 0;
		for (int i = 0; i < pixels.length; i++) {
			int x = i % tela.getWidth() - tela.getX();
			int y = i / tela.getWidth() - tela.getY();
			int cor = pixels[i] & 0xFFFFFF;
			// Inside the box, x runs from 0 to L-1 and y from 1 to A, and any non-background pixel
			// there counts as drawn. A one-pixel band around the box is skipped, and every pixel
			// beyond it must be the outer color.
			if (x >= 0 && x < tela.getL() && y > 0 && y <= tela.getA()) {
				if (cor != ColorUtil.COR_FUNDO)
					dentro++;
			} else if (x < -1 || x > tela.getL() || y < 0 || y > tela.getA() + 1)
				assertEquals("pixel " + x + "," + y, ColorUtil.COR_RESTO, cor);
		}
		assertTrue(dentro > 0);
	}

	@Test
	public final void refazAFraseQuandoAUltimaLetraSai() throws Exception {
		iniciar(null);
		final Letra ultima = (Letra) tela.getLetras().lastElement();
		noLaco(() -> {
			while (tela.getLetras().contains(ultima))
				tela.paint(Image.createImage(1, 1).getGraphics());
			return null;
		});
		assertEquals("A CASA DO JAVA", getFrase());
		// After the rebuild, each letter starts at or beyond the box's right edge L.
		for (int i = 0; i < tela.getLetras().size(); i++)
			assertTrue(((Letra) tela.getLetras().elementAt(i)).x >= tela.getL());
	}

	@Test
	public final void pauseParaEDepoisSoltaAsLetras() {
		iniciar(null);
		pressionar("Pause");
		assertFalse(isMovendo());
		pressionar("Pause");
		assertTrue(isMovendo());
	}

	@Test
	public final void sairEncerraOMIDlet() {
		iniciar(null);
		pressionar("Sair");
		Util.sleep(200);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public final void pausaEContinuaPeloHospedeiro() throws Exception {
		iniciar(null);
		getAcesso().pauseApp();
		assertFalse(isMovendo());
		getAcesso().startApp();
		assertTrue(isMovendo());
	}

	@Test
	public final void rotulosSeguemOIdiomaDaPlataforma() throws Exception {
		// French has no labels of its own in these cases and expects the same labels as the
		// default.
		String[][] casos = { { null, "Sair", "Pause" }, { "en-US", "Exit", "Pause" },
				{ "es", "Salir", "Pausa" }, { "fr", "Sair", "Pause" } };
		for (int i = 0; i < casos.length; i++) {
			iniciar(casos[i][0]);
			assertEquals(Command.EXIT, getComando(casos[i][1]).getCommandType());
			assertEquals(Command.OK, getComando(casos[i][2]).getCommandType());
			// Called directly because @After runs only once, after the whole loop; it clears tela
			// so the next iniciar waits for a new screen.
			encerrar();
		}
	}

	@Test
	public final void sorteioFicaEntreOsLimites() {
		for (int i = 0; i < 1000; i++) {
			int valor = Util.nextInt(3, 4);
			// Accepts any value from 3 through 6 inclusive.
			assertTrue(valor >= 3 && valor <= 6);
		}
	}

	@Test
	public final void letraSeguinteGuardaOEspacoQuandoUmaSai() throws Exception {
		iniciar(null);
		final Vector letras = tela.getLetras();
		int espaco = noLaco(() -> {
			Letra primeira = (Letra) letras.elementAt(0);
			Letra segunda = (Letra) letras.elementAt(1);
			Letra terceira = (Letra) letras.elementAt(2);
			int antes = terceira.x - segunda.x;
			while (letras.contains(primeira))
				tela.paint(Image.createImage(1, 1).getGraphics());
			// Zero means the gap between the second and third letters is the same before and after
			// the first letter leaves.
			return terceira.x - segunda.x - antes;
		});
		assertEquals(0, espaco);
	}

}
