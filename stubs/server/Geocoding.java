// Stand-in for the device's geocoding service (android.location.Geocoder), a host service that
// Robolectric does not have: installed as Geocoder's shadow by src/test/resources/robolectric.properties,
// for the tests and the start command alike. It answers getFromLocationName with the position that the
// section "geocodes" of data.json holds for the street (the name up to its first comma), and with
// nothing for a street it does not hold.
package server;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class Geocoding {

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) throws IOException {
        JsonObject place = new Data(new File("stubs/server/data.json")).find("geocodes", "street", name.split(",")[0].trim());
        if (place == null)
            return Collections.emptyList();
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name);
        address.setLatitude(place.get("latitude").getAsDouble());
        address.setLongitude(place.get("longitude").getAsDouble());
        return Collections.singletonList(address);
    }
}
