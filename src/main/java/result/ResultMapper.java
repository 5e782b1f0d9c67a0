/*
 * Converts a parcelled key-value input into a result wrapper, which may be null.
 */
package result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultMapper<In, Out> {

    @Nullable
    ResultWrapper<Out> convert(@NonNull KeyValueParcel<In> value);

}
