/*
 * Tests the shared suppliers, the factories and the mapper. The shared suppliers must build their
 * value once, and the factories must read their providers again on each get. Null results from a
 * provider must fail at once, and the mapper must wrap each input in a fixed one-element list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class SuppliersAndFactoriesTest {
    /**
     * The exact message expected when a factory's provider returns null.
     */
    static final String MESSAGE = "Cannot return null from a non-@Nullable @Provides method";

    @Test
    public void sharedInstancesReadMemoizedSources() {
        // The default sources all report false.
        assertFalse(ConfigSupplier.isEnabled());
        assertFalse(StateSupplier.isActive());
        assertFalse(FeatureFlagsProvider.isEnabled());
        // The default flags source builds new flags on each get; the shared instance builds them once.
        assertSame(FeatureFlagsProvider.instance.get(), FeatureFlagsProvider.instance.get());
        assertSame(ConfigSupplier.instance.get(), ConfigSupplier.instance.get());

        // Keeps the static instances so the finally block can restore them for other tests.
        ConfigSupplier config = ConfigSupplier.instance;
        StateSupplier state = StateSupplier.instance;
        FeatureFlagsProvider flags = FeatureFlagsProvider.instance;
        AtomicInteger built = new AtomicInteger();
        try {
            // Each replacement source counts how many times it is built.
            ConfigSupplier.instance = new ConfigSupplier(() -> { built.incrementAndGet(); return () -> true; });
            StateSupplier.instance = new StateSupplier(() -> { built.incrementAndGet(); return () -> true; });
            FeatureFlagsProvider.instance = new FeatureFlagsProvider(() -> { built.incrementAndGet(); return () -> true; });
            for (int i = 0; i < 2; i++) {
                assertTrue(ConfigSupplier.isEnabled());
                assertTrue(StateSupplier.isActive());
                assertTrue(FeatureFlagsProvider.isEnabled());
            }
            // Six reads but three builds: each shared instance builds its value once and reuses
            // it.
            assertEquals(3, built.get());
        } finally {
            ConfigSupplier.instance = config;
            StateSupplier.instance = state;
            FeatureFlagsProvider.instance = flags;
        }
    }

    @Test
    public void factoriesBuildFromTheirProvidersOnEachGet() {
        // Each get builds a new model.
        assertNotSame(DefaultModelFactory.getInstance().get(), DefaultModelFactory.getInstance().get());
        Object provided = ProvidedObjectFactory.getInstance().get();
        assertTrue(provided instanceof DefaultProvidedObject);
        assertNotSame(provided, ProvidedObjectFactory.getInstance().get());
        ProviderModule module = new ProviderModule();
        // Returns the module it was given, unchanged.
        assertSame(module, ModuleProvider.create(module).get());

        AtomicReference<String> text = new AtomicReference<>("a");
        StringFactory strings = new StringFactory(text::get);
        assertEquals("a", strings.get());
        text.set("b");
        // The provider is read again on each get, so the new text shows at once.
        assertEquals("b", strings.get());

        AtomicReference<Executor> executor = new AtomicReference<>(Runnable::run);
        Scheduler scheduler = new Scheduler() {};
        ServiceFactory services = new ServiceFactory(() -> null, executor::get, () -> scheduler);
        ShowServiceFactory shows = new ShowServiceFactory(() -> null, executor::get, () -> scheduler);
        Executor first = executor.get();
        // The service factory's result is a ShowRepository, so its executor can be checked.
        ShowRepository service = (ShowRepository) services.get();
        ShowRepository show = shows.get();
        assertSame(first, service.executor);
        assertSame(scheduler, show.scheduler);
        // Swaps the executor after the first objects were built.
        executor.set(command -> { });
        assertSame(executor.get(), ((ShowRepository) services.get()).executor);
        assertSame(executor.get(), shows.get().executor);
        // Objects already built keep the executor they got.
        assertSame(first, show.executor);
    }

    @Test
    public void nullsFailAtOnce() {
        StringFactory strings = new StringFactory(() -> null);
        assertEquals(MESSAGE, assertThrows(NullPointerException.class, strings::get).getMessage());
        // The method reference runs create(null) before assertThrows, so create must accept null,
        // and the failure comes from get.
        assertThrows(NullPointerException.class, ModuleProvider.create(null)::get);
    }

    @Test
    public void mapsOneInputToAFixedOneElementList() {
        ModelInput input = new ModelInput();
        List<Model> models = SingletonListMapper.INSTANCE.apply(input);
        assertEquals(1, models.size());
        assertSame(input, models.get(0).input);
        // The list is fixed in size. Adding or removing throws.
        assertThrows(UnsupportedOperationException.class, () -> models.add(models.get(0)));
        assertThrows(UnsupportedOperationException.class, () -> models.remove(0));
    }
}
