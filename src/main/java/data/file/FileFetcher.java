package data.file;

import java.io.File;
import java.util.Objects;

import n5.j_2;

public class FileFetcher implements j_2 {

	public final Object data;

	public FileFetcher(File file) {
		// A null file fails here with NullPointerException.
		this.data = Objects.requireNonNull(file, "Argument must not be null");
	}

	@Override
	public void d() {
		// Nothing to do.
	}

	@Override
	public Class c() {
		// The runtime class of the given file, for example File.
		return data.getClass();
	}

	@Override
	public final Object get() {
		return data;
	}

	@Override
	public final int b() {
		return 1;
	}
}
