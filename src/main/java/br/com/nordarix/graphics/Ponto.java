package br.com.nordarix.graphics;

/**
 * One end of a stroke, relative to its letter, with y pointing up from the bottom of the box.
 */
public final class Ponto {

	/**
	 * Read on every getY call, so y flips against the box height at that moment.
	 */
	private Traco parent;
	private int x;
	private int y;

	public Ponto(Traco parent, int x, int y) {
		super();
		this.parent = parent;
		this.x = x;
		this.y = y;
	}

	public final int getX() {
		return x;
	}

	/**
	 * Turns y into a downward offset from the box top, so the letter stands upright.
	 */
	public final int getY() {
		return parent.getA() - y;
	}

}
