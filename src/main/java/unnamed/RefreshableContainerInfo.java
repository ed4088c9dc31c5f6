/*
 * A ContainerInfo that can be refreshed directly or within a given Context.
 */
package unnamed;

import android.content.Context;

public interface RefreshableContainerInfo extends ContainerInfo
{
	void refresh();

	void refreshIn(Context context);
}
