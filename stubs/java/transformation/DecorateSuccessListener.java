// Declaration only: stands for Glide's Transformation that app/transform/IdentityTransformation names; no job reaches it.
package transformation;

import android.content.Context;

import java.security.MessageDigest;

import resource.Resource;

public interface DecorateSuccessListener {
    Resource transform(Context context, Resource resource, int width, int height);

    void updateDiskCacheKey(MessageDigest digest);
}
