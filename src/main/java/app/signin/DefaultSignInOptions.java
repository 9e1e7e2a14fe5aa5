/*
 * Sign-in options that hold no settings, with DEFAULT_OPTIONS as a shared instance.
 */
package app.signin;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class DefaultSignInOptions implements Api.ApiOptions {

  public static final DefaultSignInOptions DEFAULT_OPTIONS = new DefaultSignInOptions();

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DefaultSignInOptions)) {
      return false;
    }
    // Each Objects.equal(null, null) is true, so any two instances compare equal.
    return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // Hashes one fixed array, so every instance shares one hash code, which keeps it consistent
    // with equals.
    return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
  }
}
