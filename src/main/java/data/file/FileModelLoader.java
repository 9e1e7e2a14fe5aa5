package data.file;

import java.io.File;

import l5.d_2;
import l5.e_2;

import n5.j_2;

/**
 * Hands a given file on as it is, without decoding it.
 */
public class FileModelLoader implements e_2 {

	@Override
	public j_2 b(Object source, int width, int height, d_2 options) {
		return new FileFetcher((File) source);
	}

	/**
	 * Accepts every source, but b casts the source to File.
	 */
	@Override
	public boolean a(Object source, d_2 options) {
		return true;
	}

}
