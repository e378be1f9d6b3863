// Stand-in for the host (not its real code): only what Korono needs.
package net.neoforged.fml.event;

/** Marks the events that go to a mod's own bus. */
public interface IModBusEvent {
}
