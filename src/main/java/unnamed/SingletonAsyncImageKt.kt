@file:JvmName("SingletonAsyncImageKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate

/** Java-callable Coil AsyncImage. */
@JvmName("AsyncImage")
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)? = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment? = Alignment.Center,
    contentScale: ContentScale? = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    clipToBounds: Boolean = true,
    modelEqualityDelegate: EqualityDelegate? = DefaultModelEqualityDelegate,
) = coil.compose.AsyncImage(
    model, contentDescription, modifier ?: Modifier, transform ?: AsyncImagePainter.DefaultTransform, onState,
    alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, alpha, colorFilter, filterQuality, clipToBounds,
    modelEqualityDelegate ?: DefaultModelEqualityDelegate
)
