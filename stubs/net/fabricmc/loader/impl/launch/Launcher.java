// Stand-in for Fabric Loader's launcher: boots Mixin and starts the client in a class loader that applies the mixins.
package net.fabricmc.loader.impl.launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
	private static final String CLIENT = "net.minecraft.client.Minecraft";
	private static final List<String> SHARED = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
			"org.objectweb.asm.", "com.llamalad7.mixinextras.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader.");
	private static IMixinTransformer transformer;
	static final ClassLoader GAME_LOADER = new ClassLoader(Launcher.class.getClassLoader()) {
		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (SHARED.stream().anyMatch(name::startsWith)) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try {
					byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	};

	static byte[] classBytes(String name) throws ClassNotFoundException, IOException {
		try (InputStream in = GAME_LOADER.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		}
	}

	public static void main(String[] args) throws Exception {
		boot().loadClass(CLIENT).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	public static synchronized ClassLoader boot() throws ReflectiveOperationException {
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			transformer = MixinServiceStandIn.transformerFactory.createTransformer();
			MixinExtrasBootstrap.init();
			FabricLoader.getInstance().getMixinConfigs().forEach(Mixins::addConfiguration);
			// package-private in Mixin
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			Class.forName(CLIENT, true, GAME_LOADER);
		}
		return GAME_LOADER;
	}
}
