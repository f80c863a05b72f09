// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;

    /**
     * Ignores the animatable and transition time, which Geckolib uses for blending.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public void setAnimation(RawAnimation animation) { this.animation = animation; }
    public RawAnimation getCurrentRawAnimation() { return animation; }
    public PlayState process() { return handler.handle(new AnimationState<>(this)); }
}
