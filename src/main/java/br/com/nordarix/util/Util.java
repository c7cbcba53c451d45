/*
 * Static helpers for the MIDlet: a shared random source, a short sleep used between frames,
 * stack-trace error reporting and a small table of labels in pt, en and es. setLocaleLanguage must
 * run before getLocalizedMessage, since it creates the table and picks the language.
 */
package br.com.nordarix.util;

import java.util.Hashtable;
import java.util.Random;

public abstract class Util {

	private static final Random random = new Random();

	private static String localeLanguage;

	private static Hashtable messages = null;

	public static final int INTERVALO = 5;

	public static final void sleep(int milissegundos) {
		try {
			Thread.sleep(milissegundos);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Returns minimo plus a non-negative random value modulo quantidade.
	 */
	public static final int nextInt(int minimo, int quantidade) {
		// Draws again until the value is non-negative so the modulo gives 0 to quantidade - 1;
		// quantidade must be positive.
		int i = random.nextInt();
		while (i < 0)
			i = random.nextInt();
		return minimo + (i % quantidade);
	}

	public static final String getLocalizedMessage(String chave) {
		// A missing key makes get return null, which concatenates to the text "null".
		return messages.get(getLocaleLanguage() + " " + chave) + "";
	}

	public static final void setLocaleLanguage() {
		messages = new Hashtable();
		// pt
		messages.put("pt Sair", "Sair");
		messages.put("pt Pause", "Pause");
		// en
		messages.put("en Sair", "Exit");
		messages.put("en Pause", "Pause");
		// es
		messages.put("es Sair", "Salir");
		messages.put("es Pause", "Pausa");
		localeLanguage = "pt";
		String language = System.getProperty("microedition.locale");
		if (language != null) {
			// Keeps the language part of tags like "en-US"; anything other than pt, en or es
			// leaves the default pt.
			if (language.indexOf("-") == 2)
				language = language.substring(0, 2);
			if (isLocaleLanguageValido(language))
				localeLanguage = language;
		}
	}

	private static final boolean isLocaleLanguageValido(String language) {
		return (language != null
				&& (language.equals("pt") || language.equals("en") || language
						.equals("es")));
	}

	private static final String getLocaleLanguage() {
		return localeLanguage;
	}

	public static final void erro(Exception e) {
		e.printStackTrace();
	}

}
