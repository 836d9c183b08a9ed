/*
 * Static lookup tables reached through an interface: drawing code passes an integer index, and
 * that index selects a resource path from these arrays, so an entry's position is its identity.
 * The arrays are public, so any code that reaches them can change their elements at run time, even
 * though the array references themselves are constants.
 */
package shell;

/**
 * Resource tables: the image for each index that ResoMgr and the drawing calls pass, and the
 * sound track.
 */
public interface Reso {
	/**
	 * Index i holds "/img/i.png" for i from 0 to 117, giving 118 entries, and any index outside
	 * that range throws ArrayIndexOutOfBoundsException. GameDriver.colour loads a path from here
	 * by index, so a new image belongs at the next index.
	 */
	String[] ImageNames = {
		"/img/0.png", "/img/1.png", "/img/2.png", "/img/3.png", "/img/4.png", "/img/5.png",
		"/img/6.png", "/img/7.png", "/img/8.png", "/img/9.png", "/img/10.png", "/img/11.png",
		"/img/12.png", "/img/13.png", "/img/14.png", "/img/15.png", "/img/16.png", "/img/17.png",
		"/img/18.png", "/img/19.png", "/img/20.png", "/img/21.png", "/img/22.png", "/img/23.png",
		"/img/24.png", "/img/25.png", "/img/26.png", "/img/27.png", "/img/28.png", "/img/29.png",
		"/img/30.png", "/img/31.png", "/img/32.png", "/img/33.png", "/img/34.png", "/img/35.png",
		"/img/36.png", "/img/37.png", "/img/38.png", "/img/39.png", "/img/40.png", "/img/41.png",
		"/img/42.png", "/img/43.png", "/img/44.png", "/img/45.png", "/img/46.png", "/img/47.png",
		"/img/48.png", "/img/49.png", "/img/50.png", "/img/51.png", "/img/52.png", "/img/53.png",
		"/img/54.png", "/img/55.png", "/img/56.png", "/img/57.png", "/img/58.png", "/img/59.png",
		"/img/60.png", "/img/61.png", "/img/62.png", "/img/63.png", "/img/64.png", "/img/65.png",
		"/img/66.png", "/img/67.png", "/img/68.png", "/img/69.png", "/img/70.png", "/img/71.png",
		"/img/72.png", "/img/73.png", "/img/74.png", "/img/75.png", "/img/76.png", "/img/77.png",
		"/img/78.png", "/img/79.png", "/img/80.png", "/img/81.png", "/img/82.png", "/img/83.png",
		"/img/84.png", "/img/85.png", "/img/86.png", "/img/87.png", "/img/88.png", "/img/89.png",
		"/img/90.png", "/img/91.png", "/img/92.png", "/img/93.png", "/img/94.png", "/img/95.png",
		"/img/96.png", "/img/97.png", "/img/98.png", "/img/99.png", "/img/100.png", "/img/101.png",
		"/img/102.png", "/img/103.png", "/img/104.png", "/img/105.png", "/img/106.png", "/img/107.png",
		"/img/108.png", "/img/109.png", "/img/110.png", "/img/111.png", "/img/112.png", "/img/113.png",
		"/img/114.png", "/img/115.png", "/img/116.png", "/img/117.png"
	};

	/**
	 * One entry, so index 0 is the only valid sound index.
	 */
	String[] SoundNames = { "/music.mid" };

	/**
	 * Holds no rows, so any index into it throws.
	 */
	int[][] ImageChunkData = {};
}
