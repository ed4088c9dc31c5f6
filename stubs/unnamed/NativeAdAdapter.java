/*
 * Stand-in for Facebook Audience Network's native ad adapter (the ad SDK can't be had here): a
 * network's native ad: its icon, image, child ads, video, and what it does with clicks and volume.
 */
package unnamed;

import com.facebook.ads.m$a;

import java.util.List;
import java.util.Map;

public interface NativeAdAdapter {
    m$a getIcon();

    m$a getImage();

    List getChildren();

    String getVideoUrl();

    String getToken();

    void handleClick(Map<String, String> data);

    void onValueChanged(int value);
}
