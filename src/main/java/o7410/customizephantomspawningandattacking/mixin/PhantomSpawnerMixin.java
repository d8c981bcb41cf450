/*
 * In class_2910.method_6445, ORs each class_3222.method_7325() result with a rejection by
 * spawnOnPlayer for the local class_3222, so a rejected player takes the same path as when
 * method_7325 returns true.
 */
package o7410.customizephantomspawningandattacking.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_2910;
import net.minecraft.class_3222;

import o7410.customizephantomspawningandattacking.CustomizePhantomSpawningAndAttacking;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2910.class)
public abstract class PhantomSpawnerMixin {
	@ModifyExpressionValue(method = "method_6445", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3222;method_7325()Z"))
	public boolean modifyIsSpectator(boolean original, @Local class_3222 player) {
		// An original true result is never turned false.
		return original || !CustomizePhantomSpawningAndAttacking.spawnOnPlayer.test(player);
	}
}
