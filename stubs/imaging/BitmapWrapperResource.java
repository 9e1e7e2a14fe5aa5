/*
 * Stand-in for the Glide resource that carries an imaging.BitmapWrapper (the original is not in this code
 * base). Its size is the wrapped bitmap's; recycling leaves the bitmap to Glide's own bitmap resource.
 */
package imaging;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public class BitmapWrapperResource implements Resource<BitmapWrapper> {
    private final BitmapWrapper wrapper;

    public BitmapWrapperResource(BitmapWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @NonNull
    @Override
    public Class<BitmapWrapper> getResourceClass() {
        return BitmapWrapper.class;
    }

    @NonNull
    @Override
    public BitmapWrapper get() {
        return wrapper;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(wrapper.getBitmap());
    }

    @Override
    public void recycle() {
    }
}
