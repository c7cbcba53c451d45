/*
 * Shared sizes and colors: letter and space boxes in pixels and RGB fills; COR_LETRA is mutable
 * and is advanced by every stroke drawn.
 */
package br.com.nordarix.util;

public abstract class ColorUtil {

	public static final int LARGURA_LETRA = 16;
	public static final int ALTURA_LETRA = 24;

	public static final int LARGURA_ESPACO = 16;
	public static final int ALTURA_ESPACO = 0x00;

	public static int COR_LETRA = 0X000000;

	public static final int COR_BORDAS = 0XC4C4C4;

	public static final int COR_FUNDO = 0XFFFFFF;

	public static final int COR_RESTO = 0XF6F6F6;

}
