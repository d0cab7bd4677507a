// Stand-in for the SDK's public API (not served): an action a link runs.
package com.pspdfkit.annotations.actions;

public abstract class Action {
}
