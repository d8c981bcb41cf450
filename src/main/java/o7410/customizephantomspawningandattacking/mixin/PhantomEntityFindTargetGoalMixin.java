/*
 * Replaces each GETSTATIC read of class_4051.field_18092 in method_6264 and method_6266 of
 * class_1593$class_1595 with ATTACK_TARGET_PREDICATE, so the target checks there also apply the
 * configured attackPlayer filter; the original value is ignored.
 */
package o7410.customizephantomspawningandattacking.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_4051;

import o7410.customizephantomspawningandattacking.CustomizePhantomSpawningAndAttacking;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "net/minecraft/class_1593$class_1595")
public abstract class PhantomEntityFindTargetGoalMixin {
	@ModifyExpressionValue(method = {"method_6264", "method_6266"}, at = @At(value = "FIELD", target = "Lnet/minecraft/class_4051;field_18092:Lnet/minecraft/class_4051;", opcode = Opcodes.GETSTATIC))
	private class_4051 modifyTargetPredicate(class_4051 original) {
		// Returning the shared static lets later config reloads show here with no further changes.
		return CustomizePhantomSpawningAndAttacking.ATTACK_TARGET_PREDICATE;
	}
}
