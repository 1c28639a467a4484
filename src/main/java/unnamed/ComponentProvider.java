/*
 * Provider whose get() picks one of three lookups by kind: 0 treats the argument as a name string,
 * 1 as a ComponentRegistrar, and any other value as a FirebaseApp. The argument is cast on every
 * call, so an argument that does not match its kind throws ClassCastException.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider{
	public final int kind;
	public final Object argument;
	public ComponentProvider(final Object argument, int kind) { this.kind = kind; this.argument = argument; }
	@Override
	public final Object get(){
		switch(kind){
			case 0:{
				String name = (String)argument;
				return ComponentDiscovery.a(name);
			}
			case 1:{
				ComponentRegistrar componentRegistrar = (ComponentRegistrar)argument;
				return ComponentRuntime.Builder.a(componentRegistrar);
			}
			default:{
				FirebaseApp firebaseApp = (FirebaseApp)argument;
				return FirebaseInstallations.d(firebaseApp);
			}
		}
	}
}
