package app.di;

import app.interactor.DallaVelInteractor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the interactor of the in-app notices (invites, game shares, friend requests); it takes
 * nothing from the scope.
 */
public final class PlayerStoreDefinition extends Lambda<DallaVelInteractor> implements Function2<Scope, ParametersHolder, DallaVelInteractor> {
    public static final PlayerStoreDefinition instance = new PlayerStoreDefinition();

    public PlayerStoreDefinition() {
        super(2);
    }

    @Override
    public DallaVelInteractor invoke(Scope scope, ParametersHolder parameters) {
        return new DallaVelInteractor();
    }
}
