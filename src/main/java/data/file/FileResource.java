/*
 * Wraps a non-null File as a Glide resource that owns nothing, so recycling does nothing and its
 * size counts as one unit.
 */
package data.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileResource implements Resource {

	public final Object data;

	public FileResource(File file) {
		this.data = Objects.requireNonNull(file, "Argument must not be null");
	}

	@Override
	public void recycle() {
		// Nothing to do.
	}

	@Override
	public Class getResourceClass() {
		// Reports the runtime class of the wrapped file, File or a subclass.
		return data.getClass();
	}

	@Override
	public final Object get() {
		return data;
	}

	@Override
	public final int getSize() {
		return 1;
	}
}
