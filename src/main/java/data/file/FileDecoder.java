package data.file;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Hands a given file on as it is, without decoding it.
 */
public class FileDecoder implements ResourceDecoder {

	@Override
	public Resource decode(Object source, int width, int height, Options options) {
		return new FileResource((File) source);
	}

	/**
	 * Accepts every source, but decode casts the source to File.
	 */
	@Override
	public boolean handles(Object source, Options options) {
		return true;
	}

}
