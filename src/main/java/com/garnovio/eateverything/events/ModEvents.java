/*
 * Client-side input handling for eating and spitting. The spit key sends a PacketSpit each time
 * its check passes. The eat key must stay held for EAT_DURATION client ticks, with particles and a
 * sound every fourth tick, before one eat packet goes to the server. The held item is checked on
 * the first held tick, and that check decides whether the packet is PacketEatHand or
 * PacketEatWorld. The static fields carry this hold state from tick to tick, and releasing the key
 * resets them so the next hold starts over.
 */
package com.garnovio.eateverything.events;

import com.garnovio.eateverything.network.PacketEatHand;
import com.garnovio.eateverything.network.PacketEatWorld;
import com.garnovio.eateverything.network.PacketHandler;
import com.garnovio.eateverything.network.PacketSpit;
import com.garnovio.eateverything.setup.Keybinds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ModEvents {
    /**
     * Ticks the eat key has been held in the current hold; reset to 0 on release and after a send.
     */
    private static int eatTicks = 0;
    private static final int EAT_DURATION = 20;
    /**
     * Blocks a second packet while the key stays held: after a send, holding longer does nothing
     * until the key is released.
     */
    private static boolean eatPacketSent = false;
    /**
     * Latched on tick 1, so a change of held item part way through a hold does not switch the
     * target.
     */
    private static boolean isEatingHand = false;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        if (Minecraft.m_91087_().f_91074_ == null) return;

        if (Keybinds.SPIT_KEY.m_90859_()) {
            PacketHandler.INSTANCE.sendToServer(new PacketSpit());
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in more than one phase, so filtering to END makes progress advance
        // once per tick rather than twice.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;

            if (Keybinds.EAT_KEY.m_90857_()) {
                if (!eatPacketSent) {
                    eatTicks++;
                    // With EAT_DURATION 20, eatTicks runs 1 through 20 and the packet goes out on
                    // the 20th held tick, about one second at 20 ticks per second.
                    if (eatTicks == 1) {
                        isEatingHand = !player.m_21205_().m_41619_();
                    }
                    playEatProgressFx(player, mc.f_91073_);
                    if (eatTicks >= EAT_DURATION) {
                        if (isEatingHand) {
                            PacketHandler.INSTANCE.sendToServer(new PacketEatHand());
                        } else {
                            PacketHandler.INSTANCE.sendToServer(new PacketEatWorld());
                        }
                        // The counter is zeroed here, but eatPacketSent stays true, so the
                        // counting branch is skipped until release.
                        eatTicks = 0;
                        eatPacketSent = true;
                    }
                }
            } else {
                eatTicks = 0;
                eatPacketSent = false;
                isEatingHand = false;
            }
        }
    }

    private static void playEatProgressFx(Player player, Level level) {
        if (player == null || level == null) return;

        // Particulas a cada 4 ticks
        if (eatTicks % 4 == 0) {
            // Emitted 0.2 below the eye position. Each coordinate offset and each velocity
            // component is (nextFloat - 0.5) * 0.2, which falls in [-0.1, 0.1).
            Vec3 pos = player.m_146892_().m_82492_(0, 0.2, 0);
            level.m_7106_(
                ParticleTypes.f_123797_,
                pos.f_82479_ + (level.f_46441_.nextFloat() - 0.5F) * 0.2,
                pos.f_82480_ + (level.f_46441_.nextFloat() - 0.5F) * 0.2,
                pos.f_82481_ + (level.f_46441_.nextFloat() - 0.5F) * 0.2,
                (level.f_46441_.nextFloat() - 0.5F) * 0.2,
                (level.f_46441_.nextFloat() - 0.5F) * 0.2,
                (level.f_46441_.nextFloat() - 0.5F) * 0.2
            );

            // Play sound with slightly varied pitch
            player.m_5496_(
                SoundEvents.f_11912_,
                0.5F,
                level.f_46441_.nextFloat() * 0.1F + 0.9F
            );
        }
    }
}
