/*
 * Gives access to one result of the f_2 type.
 */
package result;

import com.microblink.blinkid.entities.recognizers.blinkid.generic.f_2;

public interface ResultHolder {
    f_2 getResult();
}
