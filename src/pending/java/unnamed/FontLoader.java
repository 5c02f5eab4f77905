/*
 * Loads a named font file through an AssetManager.
 */
package unnamed;

import android.content.res.AssetManager;

public interface FontLoader
{
    LoadedFont loadFont(AssetManager assetManager, String fontFileName);
}
